package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for androidx.collection's LruCache: at most maxSize entries, the least recently used going first.
public final class LruMap extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    public LruMap(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
