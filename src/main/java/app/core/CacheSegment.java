package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** One segment of a ConcurrentCacheMap: its bucket table (chains of CacheEntry) and how many keys it holds. */
public final class CacheSegment {
    public volatile int count;
    public AtomicReferenceArray table;
    public int readCount;

    public CacheSegment(int buckets) {
        this.table = new AtomicReferenceArray(buckets);
    }

    /** Ends a read of the segment (CacheEntryIterator calls it after each entry it looks at). */
    public void finishRead() {
        readCount++;
    }
}
