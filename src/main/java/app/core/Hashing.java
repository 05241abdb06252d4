package app.core;

/**
 * A data-class hash step for a non-null field: (acc + value.hashCode()) * multiplier.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int combine(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }
}
