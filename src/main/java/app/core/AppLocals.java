package app.core;

/** The app-wide values the root content provides to every screen below it. */
public final class AppLocals {
    /** The AppContainer of the running app. */
    public static final CompositionLocalKey localAppContainer = new CompositionLocalKey(null);
    /** The same key under the name some screens read it by. */
    public static final CompositionLocalKey container = localAppContainer;

    private AppLocals() {
    }
}
