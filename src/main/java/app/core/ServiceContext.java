package app.core;

/**
 * A service's context: the session state that ElapsedMarker checks is there when it marks a time.
 */
public abstract class ServiceContext {
    /** The measurement runtime the service runs in (CallbackAdapter2's event logging); null when there is none. */
    public MeasurementRuntime runtime;

    public ServiceContext(int flags) {
    }

    public abstract Object getSessionState();

    /** Where the measurement service posts its work: its runtime's worker. */
    public Scheduler scheduler() {
        return runtime.scheduler;
    }
}
