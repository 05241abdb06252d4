package app.core;

// Stand-in for Compose's Offset (boxed): two floats packed in a long, x in the high 32 bits.
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    /** a - b, component by component. */
    public static long of(long a, long b) {
        return EffectHelper.pack(x(a) - x(b), y(a) - y(b));
    }

    /** a + b, component by component. */
    public static long plus(long a, long b) {
        return EffectHelper.pack(x(a) + x(b), y(a) + y(b));
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
