/*
 * A read-only Map over a persistent trie rooted at a TrieNode. Every lookup hashes the key, with
 * null hashing to 0, and descends from the root at level 0. withEntry is the only way to get a
 * changed map. It returns a new HashTrieMap around the updated node and leaves this one untouched.
 * All Map mutators throw UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HashTrieMap implements Map, kotlin.jvm.internal.markers.KMappedMarker {
    /**
     * Shared empty instance over TrieNode.e, with a size of 0.
     */
    public static final HashTrieMap EMPTY = new HashTrieMap(TrieNode.e, 0);
    public final TrieNode root;
    public final int size;

    public HashTrieMap(TrieNode immutableNode, int i) {
        this.root = immutableNode;
        this.size = i;
    }

    /**
     * A null result from update means nothing changed, so the same instance is returned. Otherwise
     * size grows by one only when result.flag is set and stays the same when it is clear.
     */
    public final HashTrieMap withEntry(Object key, Updater updater) {
        int hash = key != null ? key.hashCode() : 0;
        NodeResult result = this.root.update(key, hash, 0, updater);
        return result == null ? this : new HashTrieMap((TrieNode) result.payload, this.size + (result.flag ? 1 : 0));
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.root.containsKey(key, hash, 0);
    }

    @Override
    public boolean containsValue(Object value) {
        // A linear scan over every entry, compared with equalsNullSafe, so a null value can be
        // found.
        Set entries = entrySet();
        if (entries.isEmpty()) {
            return false;
        }
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            if (Equality.equalsNullSafe(((Map.Entry) iterator.next()).getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return new EntrySetView(this, (byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // Comparing sizes first lets maps of different size fail fast without walking any entries.
        if (this.size != map.size()) {
            return false;
        }
        Iterable<Map.Entry> iterable = (Iterable<Map.Entry>) map.entrySet();
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Map.Entry entry : iterable) {
            if (entry != null) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object valueFromMap = get(key);
                // A null value alone is not enough to match. Suppose the other map holds k=null
                // and this map lacks k. Then get returns null and the values compare equal, but
                // containsKey(k) is false, so the maps are unequal.
                if (Equality.equalsNullSafe(value, valueFromMap) && (valueFromMap != null || containsKey(key))) {
                    continue;
                }
            }
            // A null entry in the other map's entry set also makes the maps unequal.
            return false;
        }
        return true;
    }

    @Override
    public Object get(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.root.get(key, hash, 0);
    }

    @Override
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set keySet() {
        // The same view class as entrySet, built with mode byte 1 instead of 0.
        return new EntrySetView(this, (byte) 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        return CollectionText.joinToString(entrySet(), ", ", "{", "}", new ToStringFormatter(this, (byte) 1), 24);
    }

    @Override
    public final Collection values() {
        return new MapValuesView(this);
    }
}
