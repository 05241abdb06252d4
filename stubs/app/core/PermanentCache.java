package app.core;

import java.util.HashMap;

// Stand-in for the map Compose's AsyncTypefaceCache keeps results in for good: lookup reads one, store keeps one.
public final class PermanentCache {
    private final HashMap<Object, Object> entries = new HashMap<>();

    public Object lookup(Object key) {
        return entries.get(key);
    }

    public void store(Object key, Object value) {
        entries.put(key, value);
    }
}
