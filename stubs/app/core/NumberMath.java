package app.core;

// Stand-in for Kotlin's range builders under the name the files call them by.
public final class NumberMath {
    private NumberMath() {
    }

    /** start until end: the ints from start up to end, end left out. */
    public static kotlin.ranges.IntRange rangeOf(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }
}
