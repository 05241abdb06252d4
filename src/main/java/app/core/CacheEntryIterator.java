/*
 * Iterates a segmented concurrent map. It walks segments from the last index down to 0, each
 * segment's bucket table from the last bucket down, and each bucket's chain from head to tail. One
 * entry is always fetched ahead into nextEntry, so hasNext only checks that field and next hands
 * it out after advancing. The mode byte makes next yield keys (1), values (2) or entry objects
 * (any other value). remove deletes the last returned key through the map itself.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CacheEntryIterator implements Iterator {
    public ExportedEntry lastReturned;
    public CacheEntry currentEntry;
    public ExportedEntry nextEntry;
    public final byte mode;
    public final ConcurrentCacheMap map;
    public CacheSegment segment;
    public AtomicReferenceArray table;
    public int segmentIndex;
    public int bucketIndex;

    public CacheEntryIterator(ConcurrentCacheMap cacheMap, byte b) {
        this.mode = b;
        this.map = cacheMap;
        // Starts past the last segment with no bucket position, then advances once so hasNext is
        // already correct before the first next call.
        this.segmentIndex = cacheMap.segments.length - 1;
        this.bucketIndex = -1;
        advance();
    }

    public final void advance() {
        // Tries the rest of the current chain, then the rest of the current table, then earlier
        // segments. Segments whose count is 0 are skipped without reading their table. When
        // everything is exhausted, nextEntry stays null.
        this.nextEntry = null;
        if (nextInChain() || advanceInTable()) {
            return;
        }
        while (this.segmentIndex >= 0) {
            CacheSegment[] segments = this.map.segments;
            int i = this.segmentIndex;
            this.segmentIndex = i - 1;
            CacheSegment cacheSegment = segments[i];
            this.segment = cacheSegment;
            if (cacheSegment.count != 0) {
                this.table = this.segment.table;
                int length = this.table.length();
                this.bucketIndex = length - 1;
                if (advanceInTable()) {
                    return;
                }
            }
        }
    }

    public final boolean tryAdvanceTo(CacheEntry entry) {
        try {
            Object key = entry.getKey();
            // An entry counts as live only when its key is non-null. The exposed value is always
            // PresenceMarker.VALUE.
            PresenceMarker marker = entry.getKey() == null ? null : PresenceMarker.VALUE;
            if (marker == null) {
                return false;
            }
            this.nextEntry = new ExportedEntry(this.map, key, marker);
            return true;
        } finally {
            // finishRead on the current segment runs after every attempt, whether or not an entry
            // was found.
            this.segment.finishRead();
        }
    }

    public final Object nextElement() {
        return nextEntry();
    }

    public final ExportedEntry nextEntry() {
        ExportedEntry entry = this.nextEntry;
        if (entry == null) {
            // With nothing fetched ahead, this calls Errors.noSuchElement instead of returning an
            // entry.
            Errors.noSuchElement();
            return null;
        }
        this.lastReturned = entry;
        advance();
        return this.lastReturned;
    }

    public final boolean nextInChain() {
        CacheEntry entry = this.currentEntry;
        if (entry != null) {
            while (true) {
                this.currentEntry = entry.getNext();
                CacheEntry next = this.currentEntry;
                if (next == null) {
                    break;
                }
                if (tryAdvanceTo(next)) {
                    return true;
                }
                entry = this.currentEntry;
            }
        }
        return false;
    }

    public final boolean advanceInTable() {
        while (this.bucketIndex >= 0) {
            AtomicReferenceArray atomicReferenceArray = this.table;
            int i = this.bucketIndex;
            this.bucketIndex = i - 1;
            CacheEntry entry = (CacheEntry) atomicReferenceArray.get(i);
            this.currentEntry = entry;
            if (entry != null && (tryAdvanceTo(entry) || nextInChain())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 1:
                return nextEntry().getKey();
            case 2:
                return nextEntry().getValue();
            default:
                return nextElement();
        }
    }

    @Override
    public final void remove() {
        // remove works once per next. lastReturned is cleared after the removal, so a second call
        // fails the state check.
        Checks.checkState(this.lastReturned != null);
        Object key = this.lastReturned.getKey();
        this.map.remove(key);
        this.lastReturned = null;
    }
}
