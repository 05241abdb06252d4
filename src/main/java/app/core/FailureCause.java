package app.core;

/**
 * A shared cause for Failure values: it records no stack trace, since one instance is reused.
 */
public final class FailureCause extends Throwable {
    public FailureCause(String message, byte kind) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
