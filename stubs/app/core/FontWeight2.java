package app.core;

// Stand-in for the sp/em builders (androidx.compose.ui.unit .sp / .em) and TextUnit arithmetic checks under
// the name the style code uses; the units are packed as TextUnits describes.
public final class FontWeight2 {
    private FontWeight2() {
    }

    public static long spInt(int value) {
        return TextUnits.sp(value);
    }

    public static long spDouble(double value) {
        return TextUnits.sp(value);
    }

    public static long sp(double value) {
        return TextUnits.sp(value);
    }

    public static long em(double value) {
        return TextUnits.em(value);
    }

    public static void checkSpecified(long unit) {
        TextUnits.checkArithmetic(unit);
    }

    public static long pack(float value, long type) {
        return TextUnits.pack(value, type);
    }

    /** sp(value) under the name BarChart's styles call. */
    public static long getSp(int value) {
        return spInt(value);
    }
}
