package app.core;

import kotlin.coroutines.Continuation;

/**
 * The coroutine of one withTimeout call (AppUtils3): it runs the block in the caller's context and,
 * when its time is up (run, called by the context's delay), cancels with a CoroutineTimeoutException
 * naming itself; its result goes back to the caller's continuation.
 */
public final class TimeoutRequest extends ScopedCoroutine implements Runnable {
    public final long timeMillis;
    public final Continuation continuation;

    public TimeoutRequest(long timeMillis, Continuation continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        cancelCoroutine(new CoroutineTimeoutException("Timed out waiting for " + timeMillis + " ms", this));
    }

    @Override
    public void resume(Object state) {
        StateFactory.resumeWith(AnimationUtils.intercepted(delegate), DrawText.toResult(state));
    }

    @Override
    public void tryResume(Object state) {
        StateFactory.resumeWith(delegate, DrawText.toResult(state));
    }
}
