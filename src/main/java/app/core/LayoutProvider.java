package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope (what callers launch on); getTarget is its context. This interface sets no
 * nullability rule for the returned target.
 */
public interface LayoutProvider extends CoroutineScope {
    LayoutTarget getTarget();

    /** The scope's context is its target. */
    @Override
    default kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return getTarget();
    }
}
