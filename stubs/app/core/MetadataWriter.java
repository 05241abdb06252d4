package app.core;

// Stand-in for a crash reporter's user metadata as DeferredTask kind 19 reads it: its store and session id.
public abstract class MetadataWriter {
    public Object store;
    public Object sessionId;
}
