package app.core;

public final class DefaultChartSize {

    /** Controls equality behavior. */
    @Override
    public final boolean equals(final Object obj) {
        // Every DefaultChartSize equals every other; the size checks compare only constants.
        return obj instanceof DefaultChartSize && DpValues.isSizeEqual(500.0f, 500.0f) && DpValues.isSizeEqual(350.0f, 350.0f);
    }

    /** Returns a hash code for this value. */
    @Override
    public final int hashCode() {
        // The hash is built from the same constants, so equal instances hash alike.
        return Float.hashCode(500.0f) * 31 + Float.hashCode(350.0f);
    }
}
