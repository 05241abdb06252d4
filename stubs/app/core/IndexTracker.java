package app.core;

// Stand-in for the holder of a pending index that DeferredTask kind 2 clears (-1) when the task runs.
public abstract class IndexTracker {
    public int pendingIndex = -1;
}
