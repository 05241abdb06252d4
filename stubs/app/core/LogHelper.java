package app.core;

// Stand-in for the logging backend's helper object that the hub keeps statically; it carries no state. As media3's
// Log it writes a warning with its cause (logWarningWithThrowable).
public final class LogHelper {
    public static void logWarningWithThrowable(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, message, throwable);
    }
}
