package app.core;

// Stand-in for the state precondition helpers (Guava/media3 checkState, Kotlin check, Compose's
// throwIllegalStateException) under the name the files use: each throws IllegalStateException when the state is wrong.
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public static void verify(boolean expression) {
        checkState(expression);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState() {
        throw new IllegalStateException();
    }
}
