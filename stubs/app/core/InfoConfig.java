package app.core;

// Stand-in for the Firebase app's options as AppInfoProvider reads them: the app id (appKey).
public final class InfoConfig {
    public final String appKey;

    public InfoConfig(String appKey) {
        this.appKey = appKey;
    }
}
