package app.core;

/** A browse page still loading (ScreenState). */
public final class LoadingState extends BaseSingleton {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }
}
