package app.core;

/**
 * A service's context: the session state that ElapsedMarker checks is there when it marks a time.
 */
public abstract class ServiceContext {
    /** The measurement runtime the service runs in (CallbackAdapter2's event logging); null when there is none. */
    public MeasurementRuntime runtime;
    /** The runtime as the sGTM batch step reads it (its context, log, clock and worker). */
    public MeasurementRuntime core;
    /** The upload batches waiting to be sent, and when (ms since boot) the last one was announced to its app. */
    public BatchDatabase database;
    public long lastBatchTime;

    public ServiceContext(int flags) {
    }

    public abstract Object getSessionState();

    /** Where the measurement service posts its work: its runtime's worker. */
    public Scheduler scheduler() {
        return runtime.scheduler;
    }

    public Scheduler worker() {
        return core.scheduler;
    }

    public MeasurementLog logger() {
        return core.logger;
    }

    public TimeSource clock() {
        return core.clock;
    }

    /** Fails when a component of the service was not created. */
    public static void ensureInitialized(Object component) {
        MeasurementRuntime.checkInitialized(component);
    }

    /** Done with the batch its app was told of: the first waiting sGTM client batch leaves the queue. */
    public void processNext() {
        java.util.List<BatchRecord> next = database.queryBatches(null, BatchFilter.of(UploadType.SGTM_CLIENT), 1);
        database.batches.removeAll(next);
    }
}
