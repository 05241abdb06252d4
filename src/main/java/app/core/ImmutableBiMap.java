/*
 * An unmodifiable two-way map built from a flat array in which each entry i is key alternating[2i]
 * and value alternating[2i+1]. The constructor copies the first size pairs into an
 * insertion-ordered map and rejects repeats. inverse swaps every pair and builds a new map, which
 * checks the swapped pairs again.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

/** An unmodifiable BiMap over size alternating keys and values; a repeated key or value fails. */
public final class ImmutableBiMap extends AbstractMap implements BiMap {
    public static final ImmutableBiMap EMPTY = new ImmutableBiMap(0, new Object[0]);
    private final LinkedHashMap forward = new LinkedHashMap();
    private final Object[] alternating;
    private final int size;

    public ImmutableBiMap(int size, Object[] alternating) {
        this.size = size;
        this.alternating = alternating;
        LinkedHashMap backward = new LinkedHashMap();
        // Only the first size pairs are read, so a longer array is allowed; the empty instance has
        // size 0 and no entries.
        for (int i = 0; i < size; i++) {
            Object key = alternating[2 * i];
            Object value = alternating[2 * i + 1];
            if (forward.put(key, value) != null) throw new IllegalArgumentException("Multiple entries with same key: " + key);
            // The backward map exists only to catch a repeated value; it is not kept after
            // construction.
            if (backward.put(value, key) != null) throw new IllegalArgumentException("Multiple entries with same value: " + value);
        }
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(forward).entrySet();
    }

    @Override
    public BiMap inverse() {
        // For example, pairs (a,1),(b,2) become (1,a),(2,b), in the same order.
        Object[] swapped = new Object[2 * size];
        for (int i = 0; i < size; i++) {
            swapped[2 * i] = alternating[2 * i + 1];
            swapped[2 * i + 1] = alternating[2 * i];
        }
        return new ImmutableBiMap(size, swapped);
    }
}
