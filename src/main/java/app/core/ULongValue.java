package app.core;

/** A kotlin.ULong boxed as ULongSerializer reads and writes it: its 64 bits. */
public final class ULongValue {
    public final long data;

    public ULongValue(long data) {
        this.data = data;
    }

    /** Whether two 64-bit values are the same. */
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
