package app.core;

/**
 * Plain mutable holder with no methods; callers read and write the fields directly.
 */
public final class PendingEntry {
    public int count;
    public long timestampMs;
    public Object payload;
    /** As a typeface still loading (a paragraph's chain of them): its result, the entry after it, and the typeface it had when made. */
    public final FontLoadResult result;
    public final PendingEntry next;
    public final Object typeface;

    public PendingEntry(FontLoadResult result, PendingEntry next) {
        this.result = result;
        this.next = next;
        this.typeface = result.getValue();
    }
}
