package app.core;

public final class ReleasableHolder extends SafeRunnable {
    // Held as DerivedStateFn, the name its reader (TaggedFunction2) gives a ComputeTask.
    public DerivedStateFn resource;

    /**
     * Running drops the reference so the task can be garbage collected.
     */
    public final void run() {
        this.resource = null;
    }
}
