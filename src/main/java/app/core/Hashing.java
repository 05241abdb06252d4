package app.core;

/**
 * A data-class hash step for a non-null field: (acc + value.hashCode()) * multiplier, the same
 * step ObjectHashing does.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int combine(Object value, int acc, int multiplier) {
        return ObjectHashing.combine(value, acc, multiplier);
    }
}
