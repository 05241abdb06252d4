package app.core;

import com.google.common.base.Preconditions;

// Stand-in for Guava's Preconditions under the name the files call: hands on to Guava's.
public final class Checks {
    private Checks() {
    }

    /** A failed argument check with no message. */
    public static void fail() {
        Preconditions.checkArgument(false);
    }

    /** Guava's checkArgument with a template of two arguments. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String template, Object first, Object second) {
        Preconditions.checkArgument(expression, template, first, second);
    }

    /** A failed state check with its message (Kotlin's error(message)). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Guava's checkState: an IllegalStateException unless the state holds. */
    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    /** A failed state check with its message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A value the caller has no form for (a library result of no value, or of an error, that carries one). */
    public static void unsupported() {
        throw new IllegalStateException();
    }

    /** A call the caller's type does not support (a pending API client's sign-out). */
    public static void verify() {
        throw new UnsupportedOperationException();
    }
}
