/*
 * A schedulable task whose state byte is guarded by one lock shared by all instances.
 * markScheduled moves a task with a timeout or deadline from state 0 to 1 and hands it to
 * TaskScheduler. tryCancel resets the state to 0 and takes a state-1 task out of the shared heap.
 * A task must be cancelled before it can be scheduled again.
 */
package app.core;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PooledTask extends ScheduledBase {
    /**
     * 60,000,000,000 nanoseconds is 60 seconds.
     */
    public static final long IDLE_TIMEOUT_NANOS = 60000000000L;

    public static final TaskHeap poolStore;

    static {
        // The heap starts with room for 8 tasks.
        TaskHeap store = new TaskHeap((byte) 14, false);
        store.slots = new PooledTask[8];
        poolStore = store;
    }

    public static final ReentrantLock poolLock = new ReentrantLock();
    public static final Condition poolNotEmpty = poolLock.newCondition();
    public static PooledTask pool;
    public static final char reserved = 60000;
    public long timestamp;
    public byte state;
    public int poolIndex = -1;

    public final void markScheduled() {
        long timeoutValue = timeout;
        // With no timeout and no deadline, nothing is scheduled and the state stays 0.
        if (timeoutValue == 0 && !hasDeadline) {
            return;
        }
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            // A second markScheduled call without a tryCancel in between finds state 1 and throws.
            if (state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            state = 1;
            TaskScheduler.schedule(this);
        } finally {
            reentrantLock.unlock();
        }
    }

    public void onReleased() {
    }

    /** Clears the state; returns true if it was 2. */
    public final boolean tryCancel() {
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            byte b = state;
            state = 0;
            // Only a task in state 1 is removed from the heap. State 0 or 2 leaves the heap
            // untouched.
            if (b == 1) {
                poolStore.remove(this);
            }
            return b == 2;
        } finally {
            reentrantLock.unlock();
        }
    }
}
