package app.core;

// Stand-in for the measurement runtime as its app receiver (AppBroadcastReceiver's default kind) and ConfigFetchTask
// read it: its logger and its worker, each checked to be set up before use, its config, the app it measures, and its
// service client.
public final class AppMeasurement {
    public final Logger2 logger;
    public final Scheduler scheduler;
    public final ConfigStore config;
    public final AppIdentity appIdentity;
    public final MeasurementServiceClient client;

    public AppMeasurement(Logger2 logger, Scheduler scheduler, ConfigStore config, AppIdentity appIdentity,
            MeasurementServiceClient client) {
        this.logger = logger;
        this.scheduler = scheduler;
        this.config = config;
        this.appIdentity = appIdentity;
        this.client = client;
    }

    /** Fails when a component is used before the runtime set it up. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AppIdentity identity() {
        return appIdentity;
    }

    public MeasurementServiceClient serviceClient() {
        return client;
    }
}
