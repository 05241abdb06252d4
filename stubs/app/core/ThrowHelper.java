package app.core;

// Stand-in for the failed checks that protobuf (a capacity below the list's size) and Kotlin's collections throw.
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void unreachable() {
        throw new IllegalArgumentException();
    }

    /** Kotlin's single() on an empty list. */
    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** Kotlin's require failure (single() on a list of several). */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
