package app.core;

// Stand-in for Play services' argument check failure under the name WriteOperation calls: throws IllegalArgumentException.
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
