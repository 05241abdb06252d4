package app.core;

/**
 * Null checks for values that must be present.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException when the value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
