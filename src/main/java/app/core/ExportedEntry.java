package app.core;

import java.util.Map;

/** A ConcurrentCacheMap entry as its iterator hands it out: the key and its value. */
public final class ExportedEntry implements Map.Entry {
    public final ConcurrentCacheMap map;
    public final Object key;
    public final Object value;

    public ExportedEntry(ConcurrentCacheMap map, Object key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
