package app.core;

// Stand-in for the measurement runtime as its app receiver (AppBroadcastReceiver's default kind) reads it: its logger
// and its worker, each checked to be set up before use.
public final class AppMeasurement {
    public final Logger2 logger;
    public final Scheduler scheduler;

    public AppMeasurement(Logger2 logger, Scheduler scheduler) {
        this.logger = logger;
        this.scheduler = scheduler;
    }

    /** Fails when a component is used before the runtime set it up. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
