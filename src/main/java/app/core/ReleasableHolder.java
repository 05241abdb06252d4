package app.core;

public final class ReleasableHolder extends SafeRunnable {
    // A ComputeTask (left out), held as DerivedStateFn, the name its readers (TaggedFunction2) give it meanwhile.
    public DerivedStateFn resource;

    /**
     * Running drops the reference so the task can be garbage collected.
     */
    public final void run() {
        this.resource = null;
    }
}
