/*
 * Provides l61 instances, each built from the shared storage and one qx2 cache. replaceAll swaps
 * that cache's map contents in place, so every vr4 made here sees the new mapping through the same
 * cache object.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class MapCacheProvider implements j61 {

    public final xt storage;
    public final qx2 cache;

    public MapCacheProvider(final xt storage) {
        this.storage = storage;
        this.cache = new qx2((byte) 21);
    }

    // Replaces all mappings and resets the cached value.
    public final void replaceAll(final Map newMap) {
        // Resetting c and refilling b inside one synchronized block means any code that also locks
        // on cache sees either the old mapping or the new one, not a mix.
        synchronized (cache) {
            cache.c = null;
            ((HashMap) cache.b).clear();
            ((HashMap) cache.b).putAll(newMap);
        }
    }

    @Override
    public final l61 s() {
        return new vr4(storage, cache);
    }
}
