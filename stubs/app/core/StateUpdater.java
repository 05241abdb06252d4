package app.core;

// Stand-in for the object DeferredTask kind 5 updates when the task runs.
public interface StateUpdater {
    void update();
}
