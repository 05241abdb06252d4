package app.core;

/** Helpers for dp lengths held as plain floats. */
public final class DpUtils {
    private DpUtils() {
    }

    /** Whether the two lengths are the same value. */
    public static boolean isEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** The length as text, e.g. "10.0.dp"; an unset (NaN) length is "Dp.Unspecified". */
    public static String toDpString(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
