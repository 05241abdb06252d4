package app.core;

// Stand-in for the measurement SDK's engagement session tracker: on its worker thread, a DelayedTask of kind 1 brings
// the session up to the current elapsed time.
public final class SessionTracker {
    public final MeasurementCore core;
    private final Scheduler worker;
    public long lastUpdate;

    public SessionTracker(MeasurementCore core, Scheduler worker) {
        this.core = core;
        this.worker = worker;
    }

    public void checkOnWorkerThread() {
        worker.checkThread();
    }

    /** Counts the session as engaged up to elapsed (ms since boot). */
    public void updateSession(long elapsed, boolean force, boolean background) {
        lastUpdate = elapsed;
    }
}
