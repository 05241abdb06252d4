package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

// Stand-in for kotlinx.coroutines' AbstractCoroutine under the names the future-coroutine copy overrides: kotlinx's own,
// active from the start; its value on success goes to onSuccess.
public abstract class CoroutineBase extends AbstractCoroutine {
    public CoroutineBase(boolean initParentJob, CoroutineContext context) {
        super(context, initParentJob, true);
    }

    public abstract void onSuccess(Object value);

    @Override
    protected final void onCompleted(Object value) {
        onSuccess(value);
    }
}
