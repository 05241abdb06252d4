package app.core;

// Stand-in for a lifecycle library's state enum: where an owner's lifecycle stands, in order.
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
