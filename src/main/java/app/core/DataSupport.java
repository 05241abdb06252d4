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

    /** The message prefix + index + separator + size, e.g. "Index:3, Size:2". */
    public static String concat(int index, int size, String prefix, String separator) {
        return prefix + index + separator + size;
    }
}
