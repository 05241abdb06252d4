/*
 * Coroutine that completes the SettableFuture held by its FutureBridge with its outcome: a normal
 * result sets the value, a cancellation sets a CancellationResult wrapping the exception, and any
 * other failure sets the exception.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class DeferredCoroutine extends CoroutineBase {
    public final FutureBridge cancelHandler;

    public DeferredCoroutine(kotlin.coroutines.CoroutineContext context) {
        super(true, context);
        this.cancelHandler = new FutureBridge(this);
    }

    @Override
    public final void onCancelled(Throwable error, boolean handled) {
        boolean cancelled = error instanceof CancellationException;
        FutureBridge bridge = this.cancelHandler;
        com.google.common.util.concurrent.SettableFuture future = bridge.future;
        if (cancelled) {
            future.set(new CancellationResult((CancellationException) error));
        } else if (future.setException(error)) {
            bridge.exceptionSet = true;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.cancelHandler.future.set(obj);
    }
}
