/*
 * Makes a coroutine scope whose Job is a child of the parent's Job; onForgotten cancels only this
 * scope, and Context forwards get, fold, plus and minusKey to that context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

// Stand-in for the scope rememberCoroutineScope hands out: a child of the composition's effect scope, cancelled
// when it leaves the composition.
public final class CompositionScope extends EffectScope implements LaunchScope, ComposerImpl.RememberObserver {
    private final Context context;

    public CompositionScope(kotlinx.coroutines.CoroutineScope parent) {
        CoroutineContext parentContext = parent.getCoroutineContext();
        this.context = new Context(parentContext.plus(JobKt.Job(JobKt.getJob(parentContext))));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public LayoutTarget getTarget() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(this, null);
    }

    /** The scope's coroutine context, as a LayoutTarget. */
    static final class Context implements LayoutTarget {
        private final CoroutineContext delegate;

        Context(CoroutineContext delegate) {
            this.delegate = delegate;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return delegate.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return delegate.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return delegate.plus(other);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return delegate.minusKey(key);
        }
    }
}
