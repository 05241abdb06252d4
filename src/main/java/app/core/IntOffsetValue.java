package app.core;

/** Compose's IntOffset held as an object (an offset callback's answer): x in the high 32 bits, y in the low. */
public final class IntOffsetValue {
    public final long packed;

    public IntOffsetValue(long packed) {
        this.packed = packed;
    }
}
