package app.core;

// Stand-in for the buffer DeferredTask kind 14 flushes when the task runs.
public interface DeferredFlush {
    void flush();
}
