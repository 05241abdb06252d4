package app.core;

/**
 * Comparisons of dp sizes.
 */
public final class DpValues {
    private DpValues() {
    }

    /** Two sizes are equal when their float values compare equal (NaN equals NaN). */
    public static boolean isSizeEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** Dp equality, under the name the offset element uses. */
    public static boolean areEqual(float first, float second) {
        return isSizeEqual(first, second);
    }

    /** A dp value as Dp.toString writes it: "12.0.dp", or "Dp.Unspecified" for NaN. */
    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
