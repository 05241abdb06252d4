package app.core;

// Stand-in for Compose's TextRange: a selection or composition, start and end packed in a long (start in the
// high 32 bits); the boxed form is a field's composition.
public class TextRangeValue {
    public static final long ZERO = 0L;
    /** The stability marker of the value class (unused, read for its side effect of loading it). */
    public static final int STABILITY = 0;

    public final long packed;

    public TextRangeValue(long packed) {
        this.packed = packed;
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    public static boolean isCollapsed(long range) {
        return collapsed(range);
    }

    public static boolean collapsed(long range) {
        return start(range) == end(range);
    }

    public static int min(long range) {
        return Math.min(start(range), end(range));
    }

    public static int max(long range) {
        return Math.max(start(range), end(range));
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public int getStart() {
        return start(packed);
    }

    public int getEnd() {
        return end(packed);
    }

    public boolean getCollapsed() {
        return collapsed(packed);
    }

    public static String format(long range) {
        return "TextRange(" + start(range) + ", " + end(range) + ')';
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRangeValue && ((TextRangeValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return format(packed);
    }
}
