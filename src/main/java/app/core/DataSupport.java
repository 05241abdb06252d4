package app.core;

/**
 * Helpers of generated value-class code (hash codes).
 */
public final class DataSupport {
    private DataSupport() {
    }

    /** Adds the flag's hash to hash, then multiplies by multiplier for the next field. */
    public static int hashWithBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
