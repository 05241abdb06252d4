/*
 * Forwards any uncaught throwable to the scheduler's error logger, along with this handler's tag.
 */
package app.core;

public final class UncaughtErrorReporter implements Thread.UncaughtExceptionHandler {

    public final Scheduler app;
    public final String tag;

    public UncaughtErrorReporter(Scheduler app, String tag) {
        this.app = app;
        this.tag = tag;
    }


    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        app.getComponents().errorLogger.logError(throwable, tag);
    }
}
