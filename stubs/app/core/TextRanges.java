package app.core;

// Stand-in for Compose's TextRange helpers under the name the word boundary (PreferencesCodec) and SuspendStepLambda's cut call them by: TextRangeValue's packing.
public final class TextRanges {
    private TextRanges() {
    }

    public static long pack(int start, int end) {
        return TextRangeValue.pack(start, end);
    }

    public static boolean isCollapsed(long range) {
        return TextRangeValue.isCollapsed(range);
    }

    public static int start(long range) {
        return TextRangeValue.start(range);
    }
}
