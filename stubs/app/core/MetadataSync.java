package app.core;

// Stand-in for a crash reporter's keys serializer as DeferredTask kind 19 reads it: the pending write task, the
// keys map marked when changed, its writer and whether the keys are internal ones.
public abstract class MetadataSync {
    public Object pendingTask;
    public Object markedMap;
    public Object writer;
    public boolean isInternal;
}
