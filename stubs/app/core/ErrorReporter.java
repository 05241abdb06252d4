package app.core;

// Stand-in for Play services' argument check failure under the name WriteOperation calls: throws IllegalArgumentException.
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** A failure that should never happen, logged with its cause (FlagProvider's serialization). */
    public static void report(String message, Throwable cause) {
        java.util.logging.Logger.getLogger("app.core").log(java.util.logging.Level.SEVERE, message, cause);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
