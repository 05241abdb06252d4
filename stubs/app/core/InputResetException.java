package app.core;

// Stand-in for Compose's PointerInputResetException (kind 2, as the pointer-input node cancels its gesture body with
// it): a cancellation without a stack trace.
public final class InputResetException extends java.util.concurrent.CancellationException {
    public final byte kind;

    public InputResetException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
