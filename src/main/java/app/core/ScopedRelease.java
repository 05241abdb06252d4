/*
 * Acquires an action from the pool on construction and releases that same action on success or
 * failure; onStart does nothing.
 */
package app.core;

public final class ScopedRelease implements ScopeListener {
    public final ActionPool pool;
    public final NavigateAction action;

    public ScopedRelease(ActionPool actionPool) {
        this.pool = actionPool;
        this.action = actionPool.acquire();
    }

    @Override
    public final void onSuccess() {
        this.pool.release(this.action);
    }

    @Override
    public final void onFailure() {
        this.pool.release(this.action);
    }

    @Override
    public final void onStart() {
    }
}
