/*
 * Pairs a listenable task with the ScheduledFuture that triggers it. Results, completion,
 * listeners and the cancelled flag all come from the task. Delay and ordering against other
 * Delayed objects come from the scheduled handle. Cancelling goes to the task first and reaches
 * the scheduled handle only if the task accepted it.
 */
package app.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingScheduledFuture extends ScheduledFutureBase implements ScheduledFuture, CallbackFuture, Future {
    public final AbstractTask delegate;
    public final ScheduledFuture scheduled;

    public DelegatingScheduledFuture(AbstractTask listenableTask, ScheduledFuture scheduledFuture) {
        super((byte) 5);
        this.delegate = listenableTask;
        this.scheduled = scheduledFuture;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        // The schedule is cancelled only after the task agreed to cancel. If the task had already
        // completed, the scheduled handle is left untouched, so the two never disagree about
        // cancellation.
        if (cancelled) {
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be a Delayed, or the cast throws a ClassCastException.
        return this.scheduled.compareTo((Delayed) obj);
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.scheduled.getDelay(unit);
    }

    @Override
    public final boolean isCancelled() {
        // The task's stored value is read directly: the future counts as cancelled exactly when
        // that value is a CancelledState.
        return this.delegate.value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
