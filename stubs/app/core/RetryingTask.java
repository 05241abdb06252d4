package app.core;

// Stand-in for a task DeferredTask kind 16 runs again unless it was cancelled.
public abstract class RetryingTask {
    public volatile boolean cancelled;

    public abstract void execute();
}
