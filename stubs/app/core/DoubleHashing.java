package app.core;

// Stand-in for the Kotlin data-class hashCode step for a double field, under the name the files use.
public final class DoubleHashing {
    private DoubleHashing() {
    }

    /** (acc + Double.hashCode(value)) * factor. */
    public static int combine(double value, int acc, int factor) {
        return (acc + Double.hashCode(value)) * factor;
    }
}
