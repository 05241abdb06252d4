package app.core;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Segment;

/** A select clause's waiting instance (kotlinx.coroutines' SelectInstance): MutexDelegate wraps one for a lock's onLock clause. */
public interface SelectWaiter {
    void registerCancellation(Segment segment, int index);

    boolean trySelect(Object clause, Object result);

    void disposeOnCompletion(DisposableHandle handle);

    void selectInRegistrationPhase(Object result);
}
