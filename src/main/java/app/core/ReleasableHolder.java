package app.core;

public final class ReleasableHolder extends SafeRunnable {
    public ComputeTask resource;

    /**
     * Running drops the reference so the task can be garbage collected.
     */
    public final void run() {
        this.resource = null;
    }
}
