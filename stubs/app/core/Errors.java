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

    /** An iterator asked for an element past its end. */
    public static RuntimeException noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
