/*
 * Turns any uncaught throwable into a thrown ApiException that carries it and a fixed message.
 */
package app.core;

public final class SyncExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        ApiError ctx = ApiError.of(e).message("Uncaught exception in the SynchronizationContext. Re-thrown.");
        throw new ApiException(ctx);
    }
}
