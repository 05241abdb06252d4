package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an unmodifiable map in the order the entries were put: keys and values alternate in
 * entries (size pairs); a later value for a key replaces the earlier one.
 */
public class ImmutableMapBuilder {
    public Object[] entries;
    public int size;
    public final byte kind;

    public ImmutableMapBuilder(int capacity, byte kind) {
        this.entries = new Object[2 * Math.max(capacity, 0)];
        this.kind = kind;
    }

    public ImmutableMapBuilder put(Object key, Object value) {
        if (key == null || value == null) throw new NullPointerException("null key or value: " + key + "=" + value);
        if (entries.length < 2 * (size + 1)) {
            entries = Arrays.copyOf(entries, Math.max(2 * (size + 1), entries.length * 2));
        }
        entries[2 * size] = key;
        entries[2 * size + 1] = value;
        size++;
        return this;
    }

    public ImmutableMapBuilder putAll(Iterable entries) {
        for (Object entry : entries) {
            put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        return this;
    }

    public ImmutableMapBuilder putAllMap(Map map) {
        return putAll(map.entrySet());
    }

    public Map build() {
        LinkedHashMap map = new LinkedHashMap();
        for (int i = 0; i < size; i++) {
            map.put(entries[2 * i], entries[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }

    /** A plain map builder has no inverse. */
    public BiMap inverse() {
        throw new UnsupportedOperationException("Not a bimap");
    }
}
