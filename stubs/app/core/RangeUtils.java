package app.core;

// Stand-in for Compose's TextRange.coerceIn(0, length): both ends of a packed range held within the text.
public final class RangeUtils {
    private RangeUtils() {
    }

    public static long coerceIn(int length, long range) {
        int start = MathUtils.clampInt(TextRangeValue.start(range), 0, length);
        int end = MathUtils.clampInt(TextRangeValue.end(range), 0, length);
        return TextRangeValue.pack(start, end);
    }
}
