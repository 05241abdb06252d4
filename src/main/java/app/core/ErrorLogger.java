package app.core;

/** Records a failure under a tag (UncaughtErrorReporter hands it a thread's uncaught exception). */
public interface ErrorLogger {
    void logError(Throwable throwable, String tag);
}
