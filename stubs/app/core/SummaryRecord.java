package app.core;

// Stand-in for the record DeferredTask kind 9 resets when the task runs.
public interface SummaryRecord {
    void reset();
}
