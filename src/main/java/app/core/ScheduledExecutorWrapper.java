/*
 * Adapts a ScheduledExecutorService so that every scheduled job is wrapped before reaching the
 * delegate. Each returned future pairs the wrapper task with the delegate's future in a
 * DelegatingScheduledFuture. One-shot runnables and callables go through InterruptibleFutureTask,
 * and periodic commands go through RepeatingTask. close shuts the executor down and blocks until
 * it terminates.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends ExecutorWrapper implements ScheduledExecutorService {

    public final ScheduledExecutorService delegate;

    public ScheduledExecutorWrapper(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        // Does nothing when this is the common pool. Otherwise it shuts down and waits in one-day
        // slices until termination; the first interrupt triggers shutdownNow, and once waiting
        // ends, the thread's interrupt flag is restored if any interrupt arrived.
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            boolean done = false;
            if (!terminated) {
                shutdown();
                boolean awaited = false;
                while (!awaited) {
                    try {
                        awaited = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!done) {
                            shutdownNow();
                            done = true;
                        }
                    }
                }
                if (done) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit unit) {
        // The runnable becomes a callable that returns null, so the one-shot runnable and callable
        // paths share the same task type.
        InterruptibleFutureTask task = new InterruptibleFutureTask(Executors.callable(runnable, null));
        return new DelegatingScheduledFuture(task, this.delegate.schedule(task, delay, unit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(command);
        return new DelegatingScheduledFuture(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(command);
        return new DelegatingScheduledFuture(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        InterruptibleFutureTask task = new InterruptibleFutureTask(callable);
        return new DelegatingScheduledFuture(task, this.delegate.schedule(task, delay, unit));
    }
}
