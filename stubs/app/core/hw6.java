package app.core;

// Stand-in for Compose's TextRange under the raw name some files box it by: a TextRangeValue; c is collapsed (start
// equal to end), e its max.
public final class hw6 extends TextRangeValue {
    public hw6(long packed) {
        super(packed);
    }

    public static boolean c(long range) {
        return start(range) == end(range);
    }

    public static int e(long range) {
        return max(range);
    }
}
