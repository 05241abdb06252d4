package app.core;

// Stand-in for the measurement SDK's core as DeferredSdkInit reads it: its config and its service client.
public final class MeasurementCore {
    public final FeatureConfig config;
    public final MeasurementServiceClient serviceClient;
    /** The clock and persisted state its session tracking reads (DelayedTask's kind 1). */
    public TimeSource clock;
    public PersistedState persistedState;

    public MeasurementCore(FeatureConfig config, MeasurementServiceClient serviceClient) {
        this.config = config;
        this.serviceClient = serviceClient;
    }

    /** Fails when a component of the core was not created. */
    public static void checkInitialized(Object component) {
        MeasurementRuntime.checkInitialized(component);
    }

    /** checkInitialized under the name the session step calls. */
    public static void checkComponent(Object component) {
        checkInitialized(component);
    }
}
