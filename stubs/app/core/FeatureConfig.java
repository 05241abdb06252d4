package app.core;

// Stand-in for the measurement SDK's config under the name DeferredSdkInit and InstallReferrerHelper read it by: a
// ConfigStore, asked for a flag as a switch or a number.
public final class FeatureConfig extends ConfigStore {
    public boolean isEnabled(String appId, ConfigFlag flag) {
        return (Boolean) resolve(appId, flag);
    }

    public long getLong(String appId, ConfigFlag flag) {
        return ((Number) resolve(appId, flag)).longValue();
    }
}
