package app.core;

// Stand-in for Compose's Size / IntSize held as an object (a state's value): the two dimensions packed in a long,
// width in the high 32 bits (0x7FC00000_7FC00000, two float NaNs, is an unspecified Size).
public final class PackedSize {
    public static final long UNSPECIFIED = 9205357640488583168L;

    public final long packedValue;
    /** packedValue under the name some layout lambdas read. */
    public final long packed;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
        this.packed = packedValue;
    }

    /** Whether a float Size is unspecified or has no area. */
    public static boolean isUnspecifiedOrEmpty(long size) {
        return size == UNSPECIFIED || Float.intBitsToFloat((int) (size >> 32)) <= 0f || Float.intBitsToFloat((int) size) <= 0f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedSize && ((PackedSize) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    /** IntSize(width, height) packed: width in the high 32 bits, height in the low. */
    public static long pack(int width, int height) {
        return TextRangeValue.pack(width, height);
    }

    /** IntSize.width / height of a packed size (width in the high 32 bits). */
    public static int width(long packed) {
        return (int) (packed >> 32);
    }

    public static int height(long packed) {
        return (int) packed;
    }
}
