package app.core;

// Stand-in for Kotlin's range builders and coerceIn under the name the files call them by.
public final class NumberMath {
    private NumberMath() {
    }

    /** start until end: the ints from start up to end, end left out. */
    public static kotlin.ranges.IntRange rangeOf(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }

    /** coerceIn(min, max) for floats. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
