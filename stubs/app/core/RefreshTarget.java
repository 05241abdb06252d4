package app.core;

// Stand-in for the object DeferredTask kind 1 refreshes when the task runs.
public interface RefreshTarget {
    void refresh();
}
