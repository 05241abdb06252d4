package app.core;

// Stand-in for Compose's TextRange companion as the selection code reads it: base, the first offset a range counts
// from (TextRange.Zero's start), and whether a packed pair is unspecified.
public final class OffsetUtil {
    public static final int base = 0;
    /** base under the name the text cursor's drawing reads. */
    public static final int c = base;

    private OffsetUtil() {
    }

    public static boolean isCollapsed(long range) {
        return TextRangeValue.collapsed(range);
    }

    public static int min(long range) {
        return TextRangeValue.min(range);
    }

    public static int max(long range) {
        return TextRangeValue.max(range);
    }

    /** Whether packed is Compose's unspecified pair (both halves NaN), as RetryLoop skips it. */
    public static boolean isUnspecified(long packed) {
        return (packed & 0x7fffffff7fffffffL) == 0x7fc000007fc00000L;
    }
}
