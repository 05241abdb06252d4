/*
 * Collects key-value pairs through the parent map builder and produces an ImmutableBiMap from the
 * accumulated entry array and its size.
 */
package app.core;

import java.util.Map;
import java.util.Set;

/** Builder for {@link ImmutableBiMap} instances. */
public final class ImmutableBiMapBuilder extends ImmutableMapBuilder {

    @Override
    public final ImmutableMapBuilder put(Object key, Object value) {
        super.put(key, value);
        return this;
    }

    @Override
    public final ImmutableMapBuilder putAll(Iterable entries) {
        super.putAll(entries);
        return this;
    }

    @Override
    public final ImmutableMapBuilder putAllMap(Map map) {
        // The cast means putAllMap accepts only BiMap instances; any other Map throws
        // ClassCastException before anything is added.
        BiMap bimap = (BiMap) map;
        return putAll(bimap.entrySet());
    }

    @Override
    public final ImmutableBiMap build() {
        // With no entries, the shared EMPTY instance is returned instead of a new map.
        if (this.size == 0) {
            return ImmutableBiMap.EMPTY;
        }

        Object[] obj = (Object[]) this.entries;
        int i = this.size;
        return new ImmutableBiMap(i, obj);
    }

    public final void putEntry(TrackGroupInfo entry, String active) {
        super.put(entry, active);
    }

    public final void putAllEntries(Set entries) {
        super.putAll(entries);
    }

    @Override
    public final BiMap inverse() {
        // A builder has no inverse view, so this throws on every call.
        throw new UnsupportedOperationException("Not supported for bimaps");
    }

    public ImmutableBiMapBuilder(int size, byte kind) {
        super(size, kind);
    }
}
