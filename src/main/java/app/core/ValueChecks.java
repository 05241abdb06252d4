package app.core;

/** Media3's Assertions.checkStateNotNull under the name CachedMediaDataSource calls. */
public final class ValueChecks {
    private ValueChecks() {
    }

    /** Returns the value, or throws IllegalStateException with the message when it is null. */
    public static <T> T requireSet(T value, Object message) {
        if (value == null) {
            throw new IllegalStateException(String.valueOf(message));
        }
        return value;
    }
}
