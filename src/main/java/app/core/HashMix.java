package app.core;

/**
 * A data-class hash step for a non-null text field: (acc + text.hashCode()) * multiplier.
 */
public final class HashMix {
    private HashMix() {
    }

    public static int mixString(int acc, int multiplier, String text) {
        return (acc + text.hashCode()) * multiplier;
    }
}
