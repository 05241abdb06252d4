/*
 * Holds a block and a pending continuation; run clears both references, while throwUnchecked
 * resumes the stored continuation, when one is set, with a failure result wrapping the throwable.
 */
package app.core;


public final class ContinuationHandler extends SafeRunnable {
    public de2 block;
    public PendingContinuation continuation;

    @Override
    public final void run() {
        this.block = null;
        this.continuation = null;
    }

    @Override
    public final void throwUnchecked(Throwable th) {
        PendingContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }
}
