package app.core;

// Stand-in for androidx.lifecycle's Lifecycle.State: the stages an owner's lifecycle passes through, in order.
public enum LifecycleStage {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
