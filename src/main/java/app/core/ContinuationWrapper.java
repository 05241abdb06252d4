package app.core;

/**
 * Resumes the delegate but reports its own context. Stack walking continues through the delegate
 * as the caller frame.
 */
public final class ContinuationWrapper implements Resumable, StackFrame {
    public final SuspendFrame delegate;
    public final PlayerConfig context;

    public ContinuationWrapper(SuspendFrame delegate, PlayerConfig context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final StackFrame getCallerFrame() {
        return delegate;
    }

    @Override
    public final PlayerConfig getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
