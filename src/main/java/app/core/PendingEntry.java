package app.core;

/**
 * Plain mutable holder with no methods; callers read and write the fields directly.
 */
public final class PendingEntry {
    public int count;
    public long timestampMs;
    public Object payload;
}
