package app.core;

// Stand-in for the measurement SDK's core as DeferredSdkInit reads it: its config and its service client.
public final class MeasurementCore {
    public final FeatureConfig config;
    public final MeasurementServiceClient serviceClient;

    public MeasurementCore(FeatureConfig config, MeasurementServiceClient serviceClient) {
        this.config = config;
        this.serviceClient = serviceClient;
    }

    /** Fails when a component of the core was not created. */
    public static void checkInitialized(Object component) {
        MeasurementRuntime.checkInitialized(component);
    }
}
