package app.core;

// Stand-in for the counter of pending uses that DeferredTask kind 10 lowers when the task runs.
public abstract class UsageCounter {
    public int pendingCount;
}
