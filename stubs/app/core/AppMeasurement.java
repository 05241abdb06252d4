package app.core;

// Stand-in for the measurement SDK's host as ConfigFetchTask reads it: its config, the app it measures, and its
// service client.
public final class AppMeasurement {
    public final ConfigStore config;
    public final AppIdentity appIdentity;
    public final MeasurementServiceClient client;

    public AppMeasurement(ConfigStore config, AppIdentity appIdentity, MeasurementServiceClient client) {
        this.config = config;
        this.appIdentity = appIdentity;
        this.client = client;
    }

    public AppIdentity identity() {
        return appIdentity;
    }

    public MeasurementServiceClient serviceClient() {
        return client;
    }
}
