/*
 * The kind byte, fixed by the constructor, selects the mode. What limiter holds depends on kind: a
 * ResourcePool for 0, an ExecutorHandle for 1 and a Semaphore for 2. The casts in execute and
 * releaseDelegate hold only in the matching mode. In pool mode, the executor borrowed on first use
 * stays in delegate until releaseDelegate returns it.
 */
package app.core;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * An {@link Executor} that either borrows an executor from a pool, forwards to a fixed delegate, or submits to the shared
 * AsyncTask pool guarded by a 4-permit semaphore, running tasks inline when no permit is free.
 */
public final class PooledExecutor implements Executor {
    public final Object limiter;
    public final byte kind;
    public Executor delegate;

    public PooledExecutor() {
        kind = 2;
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        limiter = new Semaphore(4);
        delegate = executor;
    }

    /**
     * Returns the borrowed executor to the pool and clears delegate, so the next execute borrows
     * again. The ResourcePool cast fits only pool mode.
     */
    public synchronized void releaseDelegate() {
        Executor executor = this.delegate;
        if (executor != null) {
            ((ResourcePool) this.limiter).release(executor);
            this.delegate = null;
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0: {
                Executor e;
                // The check and the borrow happen under the lock, so concurrent first calls share
                // one borrowed executor. The task itself runs outside the lock.
                synchronized (this) {
                    e = this.delegate;
                    if (e == null) {
                        e = (Executor) ((ResourcePool) limiter).get();
                        CounterUtils.checkNotNull(e, delegate, "%s.getObject()");
                        this.delegate = e;
                    }
                }
                e.execute(command);
                return;
            }
            case 1:
                delegate.execute(command);
                return;
            default:
                // With a free permit, the task runs on the AsyncTask pool inside a
                // ReleasingRunnable. For example, with all four permits taken, a fifth task runs
                // on the calling thread.
                if (((Semaphore) this.limiter).tryAcquire()) {
                    try {
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ReleasingRunnable(this, command, (byte) 0));
                    } catch (RejectedExecutionException e) {
                        ((Semaphore) this.limiter).release();
                        command.run();
                    }
                } else {
                    command.run();
                }
                return;
        }
    }

    public PooledExecutor(ExecutorService delegate, ExecutorHandle handle) {
        kind = 1;
        this.delegate = delegate;
        this.limiter = handle;
    }

    public PooledExecutor(ResourcePool pool) {
        kind = 0;
        // delegate stays null here, so the first execute borrows from the pool.
        CounterUtils.checkNotNull(pool, "executorPool");
        this.limiter = pool;
    }
}
