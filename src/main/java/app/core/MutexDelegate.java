package app.core;

/**
 * 带持有者的选择代理：选中时记录锁的持有者
 */
public final class MutexDelegate implements SelectWaiter {
    public final OwnedMutex owner;
    public final SelectWaiter delegate;
    public final Object token;

    public MutexDelegate(OwnedMutex mutex, SelectWaiter waiter, Object token) {
        this.owner = mutex;
        this.delegate = waiter;
        this.token = token;
    }

    @Override
    public final void registerCancellation(SegmentNode segment, int index) {
        this.delegate.registerCancellation(segment, index);
    }

    @Override
    public final boolean trySelect(Object clause, Object result) {
        boolean selected = this.delegate.trySelect(clause, result);
        if (selected) {
            // The owner is recorded only when the delegate wins the select, so a losing clause
            // never marks the mutex as held.
            OwnedMutex.OWNER.set(this.owner, this.token);
        }
        return selected;
    }

    @Override
    public final void disposeOnCompletion(DisposeHandle handle) {
        this.delegate.disposeOnCompletion(handle);
    }

    @Override
    public final void selectInRegistrationPhase(Object result) {
        // The owner is set before the delegate completes the selection, so it is already in place
        // afterwards.
        OwnedMutex.OWNER.set(this.owner, this.token);
        this.delegate.selectInRegistrationPhase(result);
    }
}
