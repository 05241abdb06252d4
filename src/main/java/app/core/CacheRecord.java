package app.core;

/** One record of a Cache: the value and the Entry it belongs to. */
public final class CacheRecord {
    public final Object value;
    public final Entry entry;

    public CacheRecord(Object value, Entry entry) {
        this.value = value;
        this.entry = entry;
    }
}
