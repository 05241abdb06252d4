package app.core;

/** One entry of a ConcurrentCacheMap: its key, the key's hash and the next entry of its bucket. */
public final class CacheEntry {
    public final Object key;
    public final int hash;
    public final CacheEntry next;

    public CacheEntry(Object key, int hash, CacheEntry next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    public Object getKey() {
        return key;
    }

    public CacheEntry getNext() {
        return next;
    }
}
