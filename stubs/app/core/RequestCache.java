package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for androidx.collection.LruCache as the text layout cache uses it: keeps the most recently used entries,
// up to its capacity.
public final class RequestCache {
    private final LinkedHashMap<Object, Object> entries;

    public RequestCache(final int capacity) {
        this.entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > capacity;
            }
        };
    }

    public synchronized Object get(Object key) {
        return this.entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return this.entries.put(key, value);
    }
}
