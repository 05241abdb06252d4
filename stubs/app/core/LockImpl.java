package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Stand-in for kotlinx.coroutines.sync.MutexImpl as its cancellation handlers reach it (UiBlock kinds 10, 11): a
// kotlinx mutex with the owner field those handlers set (OWNER_UPDATER) before unlocking for that owner.
public class LockImpl {
    public static final AtomicReferenceFieldUpdater<LockImpl, Object> OWNER_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockImpl.class, Object.class, "owner");

    public volatile Object owner;
    public final kotlinx.coroutines.sync.Mutex lock = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public void unlock(Object owner) {
        lock.unlock(owner);
    }
}
