package app.core;

// Stand-in for Compose's TextRange companion as the selection code reads it: base, the first offset a range counts
// from (TextRange.Zero's start).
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
}
