/*
 * Wraps a SelectWaiter for a CoroutineLock so that winning a select also records the holder. Every
 * call is forwarded to the wrapped waiter, and the token is written to the lock through
 * CoroutineLock.OWNER.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Segment;

/**
 * 带持有者的选择代理：选中时记录锁的持有者
 */
public final class MutexDelegate implements SelectWaiter {
    public final CoroutineLock owner;
    public final SelectWaiter delegate;
    public final Object token;

    public MutexDelegate(CoroutineLock mutex, SelectWaiter waiter, Object token) {
        this.owner = mutex;
        this.delegate = waiter;
        this.token = token;
    }

    @Override
    public final void registerCancellation(Segment segment, int index) {
        this.delegate.registerCancellation(segment, index);
    }

    @Override
    public final boolean trySelect(Object clause, Object result) {
        boolean selected = this.delegate.trySelect(clause, result);
        if (selected) {
            // The owner is written only after the wrapped waiter accepts the selection, so a
            // failed trySelect leaves it untouched.
            CoroutineLock.OWNER.set(this.owner, this.token);
        }
        return selected;
    }

    @Override
    public final void disposeOnCompletion(DisposableHandle handle) {
        this.delegate.disposeOnCompletion(handle);
    }

    @Override
    public final void selectInRegistrationPhase(Object result) {
        // Unlike trySelect, this path records the owner before the call is forwarded.
        CoroutineLock.OWNER.set(this.owner, this.token);
        this.delegate.selectInRegistrationPhase(result);
    }
}
