/*
 * Runnable that carries cancellation from a ChainedFuture over to a CallbackFuture. It reads the
 * output's stored value and acts only on a cancelled state, so a completed or still-pending output
 * leaves the input untouched.
 */
package app.core;

import java.util.concurrent.Future;

public final class CancelTask implements Runnable {
    public final byte kind;
    public final ChainedFuture outputFuture;
    public final CallbackFuture inputFuture;

    public CancelTask(ChainedFuture outputFuture, CallbackFuture inputFuture, byte kind) {
        this.kind = kind;
        this.outputFuture = outputFuture;
        this.inputFuture = inputFuture;
    }

    @Override
    public final void run() {
        // Each kind runs the same check: case 0 and every other value take identical steps.
        switch (this.kind) {
            case 0: {
                BaseFuture output = this.outputFuture;
                Future input = this.inputFuture;
                // A cancelled output cancels the input without interrupting it
                if (output.value instanceof CancelledState) {
                    input.cancel(false);
                }
                return;
            }
            default: {
                BaseFuture output = this.outputFuture;
                Future input = this.inputFuture;
                if (output.value instanceof CancelledState) {
                    input.cancel(false);
                }
                return;
            }
        }
    }
}
