package app.core;

import java.io.IOException;

/**
 * Task whose run() dispatches on kind. Kind 0 writes through a SinkWriter and reports failures to
 * its error handler. Other kinds run runInContext with a ScopeContext attached.
 */
public abstract class SinkTask implements Runnable {
    public final byte kind;
    public final Object payload;

    public SinkTask(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public void performCleanup() {
        runInContext();
    }

    public void performWrite() {
        throw new UnsupportedOperationException("A context task (kind " + kind + ") does not write");
    }

    /** A context task's work (gRPC's ContextRunnable.runInContext), which performCleanup runs in its context. */
    public abstract void runInContext();

    @Override
    public final void run() {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                SinkWriter writer = (SinkWriter) payload;
                try {
                    // A missing sink is thrown and caught by the same handler, so it is reported
                    // exactly like a write failure rather than escaping run().
                    if (writer.sink == null) {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                    // Unless overridden, this throws UnsupportedOperationException, which is also
                    // caught and passed to the error handler.
                    performWrite();
                    return;
                } catch (Exception e) {
                    writer.errorHandler.onError(e);
                    return;
                }
            default:
                ScopeContext context = (ScopeContext) payload;
                // attach returns the previously active context. The finally block restores it even
                // if the cleanup throws.
                ScopeContext previous = context.attach();
                try {
                    performCleanup();
                    return;
                } finally {
                    context.detach(previous);
                }
        }
    }
}
