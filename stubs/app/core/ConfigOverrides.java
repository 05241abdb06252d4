package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the measurement SDK's per-app config overrides (a ConfigStore's): the text of a flag set for an app.
// No config server is reachable, so only what is put here overrides a flag.
public final class ConfigOverrides {
    private final Map<String, Map<String, String>> byApp = new ConcurrentHashMap<>();

    public void put(String appId, String key, String value) {
        byApp.computeIfAbsent(appId, id -> new ConcurrentHashMap<>()).put(key, value);
    }

    public String lookup(String appId, String key) {
        Map<String, String> values = byApp.get(appId);
        return values == null ? null : values.get(key);
    }
}
