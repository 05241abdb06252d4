package app.core;

// Stand-in for the measurement SDK's config flag: its key and the value it has while no server config overrides it.
public final class ConfigFlag {
    public final String key;
    public final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
