package app.core;

// Stand-in for Kotlin's range builders under the name the files call them by.
public final class NumberMath {
    private NumberMath() {
    }

    /** start until end: the ints from start up to end, end left out. */
    public static IndexRange rangeOf(int start, int end) {
        return new IndexRange(start, end - 1, 1);
    }
}
