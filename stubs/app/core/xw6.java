package app.core;

// Stand-in for the TextUnit builders (pack(value, type) and Int.sp) over the packed long (see TextUnits).
public final class xw6 {
    private xw6() {
    }

    /** A TextUnit of type (TextUnits.TYPE_SP or TYPE_EM) holding value. */
    public static long g(float value, long type) {
        return TextUnits.pack(value, type);
    }

    /** value.sp. */
    public static long e(int value) {
        return TextUnits.sp(value);
    }
}
