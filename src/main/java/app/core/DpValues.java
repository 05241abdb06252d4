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
}
