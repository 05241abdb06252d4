package app.core;

/** A read-only list of longs over the given array. */
public final class LongList {
    public final long[] values;

    public LongList(long[] values) {
        this.values = values;
    }
}
