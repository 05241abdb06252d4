package app.core;

// Stand-in for the measurement SDK's config flag: its key and the value it has while no server config overrides it;
// resolve reads an override's text as a value of the default's type (the default when there is none, or it doesn't parse).
public final class ConfigFlag {
    public final String key;
    public final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object resolve(String override) {
        if (override == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Boolean) {
                return Boolean.parseBoolean(override);
            } else if (defaultValue instanceof Long) {
                return Long.parseLong(override);
            } else if (defaultValue instanceof Integer) {
                return Integer.parseInt(override);
            } else if (defaultValue instanceof Double) {
                return Double.parseDouble(override);
            }
            return override;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
