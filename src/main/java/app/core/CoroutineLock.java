package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A coroutine mutex, as its lock-result step (LockRequest) receives it; owner is who holds it (set through OWNER). */
public class CoroutineLock {
    public static final AtomicReferenceFieldUpdater OWNER = AtomicReferenceFieldUpdater.newUpdater(CoroutineLock.class, Object.class, "owner");

    public volatile Object owner;

    /** Releases the mutex held for owner; it throws when owner does not hold it. */
    public void unlock(Object owner) {
        if (!OWNER.compareAndSet(this, owner, null)) {
            throw new IllegalStateException("This mutex is not locked by " + owner);
        }
    }
}
