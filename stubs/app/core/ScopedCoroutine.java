package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

// Stand-in for kotlinx.coroutines' scope coroutine under the names the dispatched-scope copy overrides: kotlinx's own
// ScopeCoroutine; its completion (resume) and resumption (tryResume) steps go to the subclass; delegate is the
// caller's continuation.
public abstract class ScopedCoroutine extends ScopeCoroutine {
    public final Continuation delegate;

    public ScopedCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
        this.delegate = continuation;
    }

    public abstract void resume(Object state);

    public abstract void tryResume(Object state);

    @Override
    protected final void afterCompletion(Object state) {
        resume(state);
    }

    @Override
    protected final void afterResume(Object state) {
        tryResume(state);
    }
}
