/*
 * A thread whose constructor fixes one of three run behaviours. The Runnable constructor runs the
 * runnable at background priority. The name-only constructor makes a worker that pulls pooled
 * tasks under PooledTask.poolLock until it receives the stop marker. The thread-group constructor
 * drops to the lowest priority and waits until interrupted.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {
    /**
     * Set only by the constructors: 1 for the Runnable form, 0 for name only, 2 for a thread
     * group.
     */
    public final byte priorityMode;

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
        this.priorityMode = 1;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.priorityMode) {
            case 0:
                // The outer loop restarts after an interrupt, so interrupting the worker does not
                // end it; only the stop marker does.
                while (true) {
                    try {
                        while (true) {
                            ReentrantLock lock = PooledTask.poolLock;
                            // The wait for the next task and the stop-marker check both happen
                            // under the same lock, so clearing the pool cannot race with another
                            // holder.
                            lock.lock();
                            PooledTask next;
                            try {
                                next = TaskScheduler.awaitNextTask();
                                // Receiving the pool object itself acts as the stop signal: the
                                // pool is cleared and the thread exits.
                                if (next == PooledTask.pool) {
                                    PooledTask.pool = null;
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            // onReleased runs after unlocking, so a task's work never holds the
                            // pool lock.
                            if (next != null) {
                                next.onReleased();
                            }
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            case 1:
                // 10 is Android's background thread priority.
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
            default:
                // 19 is Android's lowest thread priority.
                android.os.Process.setThreadPriority(19);
                // wait needs the monitor; the loop waits again after any wakeup, so only an
                // interrupt ends run.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
        }
    }

    public PriorityThread(String name) {
        super(name);
        this.priorityMode = 0;
    }

    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.priorityMode = 2;
    }
}
