package app.core;

// Stand-in for androidx.compose.ui.geometry.Offset's equals and toString over a packed offset (x float bits in the
// high 32 bits, y in the low 32).
public final class ColorLongs {
    private ColorLongs() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    /** "Offset(x, y)" with one decimal, e.g. "Offset(0.0, 120.5)". */
    public static String describe(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return "Offset(" + String.format(java.util.Locale.ROOT, "%.1f", x) + ", " + String.format(java.util.Locale.ROOT, "%.1f", y) + ")";
    }
}
