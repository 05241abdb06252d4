/*
 * Reports a timed-out wait as a CancellationException carrying the timeout value in its message,
 * so it can be caught wherever cancellation is.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class WaitTimedOutException extends CancellationException {
    public WaitTimedOutException(long timeout) {
        super(Formatter.wrap(timeout, "Timed out waiting for ", ""));
    }

    // No stack trace is captured for timeouts.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(TaskScheduler.EMPTY_STACK);
        return this;
    }
}
