package app.core;

// Stand-in for the measurement SDK's config: a flag's value for an app (or all apps, null). No config server is
// reachable, so every flag has its default.
public final class FeatureConfig {
    public boolean isEnabled(String appId, ConfigFlag flag) {
        return (Boolean) flag.defaultValue;
    }

    public long getLong(String appId, ConfigFlag flag) {
        return ((Number) flag.defaultValue).longValue();
    }
}
