package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A set of keys kept in segments of hashed buckets (each key maps to PresenceMarker.VALUE);
 * CacheEntryIterator walks it and removes through it.
 */
public final class ConcurrentCacheMap {
    public final CacheSegment[] segments;

    public ConcurrentCacheMap(CacheSegment[] segments) {
        this.segments = segments;
    }

    /** Removes key from its segment's bucket; true when it was there. */
    public synchronized boolean remove(Object key) {
        if (key == null) return false;
        int hash = key.hashCode();
        CacheSegment segment = segments[Math.floorMod(hash, segments.length)];
        AtomicReferenceArray table = segment.table;
        int index = hash & (table.length() - 1);
        CacheEntry first = (CacheEntry) table.get(index);
        for (CacheEntry entry = first; entry != null; entry = entry.next) {
            if (entry.hash == hash && key.equals(entry.key)) {
                // The chain is immutable: the entries before the removed one are copied in front of the rest.
                CacheEntry rest = entry.next;
                for (CacheEntry before = first; before != entry; before = before.next) {
                    rest = new CacheEntry(before.key, before.hash, rest);
                }
                table.set(index, rest);
                segment.count--;
                return true;
            }
        }
        return false;
    }
}
