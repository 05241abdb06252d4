package app.core;

/** A browse page whose load failed (ScreenState), with what went wrong (null: nothing said). */
public final class FailedState extends BaseSingleton {
    public final String message;

    public FailedState(String message) {
        this.message = message;
    }
}
