package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Stand-in for kotlinx's CancellableContinuationImpl: the waiting continuation it wraps is resumed through it.
public final class ResumableContinuationImpl implements ResumableContinuation {
    public final Continuation<Object> delegate;

    public ResumableContinuationImpl(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
