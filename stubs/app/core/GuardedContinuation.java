package app.core;

// Stand-in for kotlin's SafeContinuation as createCoroutine makes it (its initial result COROUTINE_SUSPENDED): the
// first resume starts the coroutine it wraps, a second one throws.
public final class GuardedContinuation implements kotlin.coroutines.Continuation<Object> {
    private final kotlin.coroutines.SafeContinuation<Object> safe;

    public GuardedContinuation(kotlin.coroutines.Continuation<Object> delegate) {
        this.safe = new kotlin.coroutines.SafeContinuation<>(delegate, kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED());
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return safe.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        safe.resumeWith(result);
    }
}
