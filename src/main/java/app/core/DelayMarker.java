package app.core;

/**
 * A size in whole pixels packed into one long: width in the high 32 bits, height in the low 32.
 */
public final class DelayMarker {
    public final long packedSize;
    /** The packed size, under the name the size checks read. */
    public final long value;
    /** The packed size, under the name DispatchFunction4's kind 10 reads. */
    public final long packedValue;
    /** The packed size, under the name ScrollMeasurePolicy reads. */
    public final long packed;

    public DelayMarker(long packedSize) {
        this.packedSize = packedSize;
        this.value = packedSize;
        this.packedValue = packedSize;
        this.packed = packedSize;
    }

    /** Whether the two packed sizes are the same. */
    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    /** Whether the two packed sizes are the same (areEqual under the size checks' name). */
    public static boolean valueEquals(long first, long second) {
        return areEqual(first, second);
    }

    /** Whether the two packed sizes are the same (areEqual under ScrollMeasurePolicy's name). */
    public static boolean same(long first, long second) {
        return areEqual(first, second);
    }

    /** Whether the two packed sizes are the same (areEqual under ShadowPainter's name). */
    public static boolean equal(long first, long second) {
        return areEqual(first, second);
    }

    /** The packed size as text, e.g. "100 x 50". */
    public static String format(long packedSize) {
        return (int) (packedSize >> 32) + " x " + (int) packedSize;
    }
}
