package app.core;

// Stand-in for a lifecycle library's event enum (the steps an owner goes through).
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    /** The enum's companion, read before its helpers run. */
    public static final Object Companion = new Object();
}
