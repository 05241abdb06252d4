package app.core;

// Stand-in for the measurement SDK's description of the measured app: its app id (may be empty).
public final class AppIdentity {
    public final String appId;

    public AppIdentity(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
