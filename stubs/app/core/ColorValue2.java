package app.core;

// Stand-in for Compose's Size (boxed): width and height packed in a long, width in the high 32 bits.
public final class ColorValue2 {
    public final long packed;

    public ColorValue2(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue2 && ((ColorValue2) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    /** Whether two packed sizes are the same (Size.equals-impl0). */
    public static boolean valuesEqual(long first, long second) {
        return first == second;
    }

    /** The smaller of a packed size's width and height (Size.minDimension). */
    public static float dimension(long size) {
        return Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }
}
