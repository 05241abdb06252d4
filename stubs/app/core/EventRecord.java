package app.core;

// Stand-in for the record DeferredTask kind 8 resets when the task runs.
public interface EventRecord {
    void reset();
}
