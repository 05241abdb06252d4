/*
 * Delivers a client call's close event to its listener as a task run in the call's context.
 * runInContext wraps notifyClosed in a trace scope. notifyClosed releases the call's close handle
 * and hands a status and trailers to the listener. It then counts the outcome as a success or a
 * failure on the call's stats.
 */
package app.core;

import java.util.logging.Level;

public final class CallCloseTask extends SinkTask {
    public final CanvasHandle callHolder;
    public final CallStatus status;
    public final CallMetadata trailers;

    public CallCloseTask(CanvasHandle callHolder, CallStatus status, CallMetadata trailers) {
        // The task runs in the context taken from the holder's call, so holder.call must be a
        // ClientCallHandle.
        super(((ClientCallHandle) callHolder.call).context, (byte) 1);
        this.callHolder = callHolder;
        this.status = status;
        this.trailers = trailers;
    }

    @Override
    public final void runInContext() {
        TaskTrace.begin();
        TraceScope scope;
        try {
            TaskTrace.attach();
            scope = TaskTrace.scope;
            // getClass() here only forces a NullPointerException when no trace scope was attached,
            // before notifyClosed runs.
            scope.getClass();
            notifyClosed();
        } catch (Throwable th) {
            // A failure in the scope check during unwinding is added as suppressed, so the
            // original throwable still propagates.
            try {
                TaskTrace.scope.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        scope.getClass();
    }

    public final void notifyClosed() {
        CanvasHandle callHolder = this.callHolder;
        ClientCallHandle call = (ClientCallHandle) callHolder.call;
        // The close handle is released before the listener is told, even when onClose later
        // throws.
        call.closeHandle.release();
        CallStatus status = (CallStatus) callHolder.status;
        CallMetadata trailers;
        // A status already set on the holder takes precedence over this task's status, and is
        // paired with fresh empty metadata instead of this task's trailers.
        if (status != null) {
            trailers = new CallMetadata();
        } else {
            status = this.status;
            trailers = this.trailers;
        }
        try {
            BaseState baseState = (BaseState) callHolder.listener;
            try {
                baseState.onClose(status, trailers);
            } catch (RuntimeException e) {
                ClientCallHandle.logger.log(Level.WARNING, "Exception thrown by onClose() in ClientCall", e);
            }
        } finally {
            // Runs in finally, so exactly one counter is bumped per close: success when the chosen
            // status is OK, failure otherwise.
            ResultValue resultValue = call.callStats;
            if (status.isOk()) {
                ((CallCounter) resultValue.successCounter).increment();
            } else {
                ((CallCounter) resultValue.failureCounter).increment();
            }
        }
    }
}
