/*
 * Pairs a suspend frame with a coroutine context. resumeWith forwards straight to the wrapped
 * frame, getCallerFrame reports that same frame, and getContext returns the context given at
 * construction.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper implements Resumable, StackFrame {
    public final SuspendFrame delegate;
    public final CoroutineContext context;

    public ContinuationWrapper(SuspendFrame delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final StackFrame getCallerFrame() {
        return delegate;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
