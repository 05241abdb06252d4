package app.core;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.ExecutionException;

// Stand-in for Guava's AbstractFuture as the copied future classes read it: Guava's own future, with its outcome also
// kept in value once done (a CancelledState when cancelled, else the result or the failure).
public abstract class BaseFuture extends AbstractFuture implements CallbackFuture {
    public volatile Object value;

    /** Completes the future with the result; false when it was already done. */
    public final boolean complete(Object result) {
        return set(result);
    }

    /** Completes the future with the failure; false when it was already done. */
    public final boolean fail(Throwable failure) {
        return setException(failure);
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            value = new CancelledState(wasInterrupted());
            return;
        }
        try {
            value = getDone(this);
        } catch (ExecutionException e) {
            value = e.getCause();
        }
    }

    private static Object getDone(BaseFuture future) throws ExecutionException {
        return com.google.common.util.concurrent.Futures.getDone(future);
    }
}
