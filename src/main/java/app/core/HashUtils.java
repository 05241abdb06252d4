package app.core;

/** One step of a data class's hashCode. */
public final class HashUtils {
    private HashUtils() {
    }

    /** (acc + hash of value) * factor; null counts 0. */
    public static int hashWith(int acc, int factor, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }
}
