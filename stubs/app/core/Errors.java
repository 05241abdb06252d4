package app.core;

// Stand-in for the Kotlin runtime's IllegalStateException and IllegalArgumentException helpers under the name some files call.
public final class Errors {
    private Errors() {
    }

    public static RuntimeException raise(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's require failure: an IllegalArgumentException with message. */
    public static RuntimeException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An index outside a list's bounds. */
    public static RuntimeException outOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A coroutine resumed before it was invoked. */
    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over a sealed type met a value none of its branches names. */
    public static RuntimeException noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** An iterator asked for an element past its end. */
    public static RuntimeException noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
