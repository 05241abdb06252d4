/*
 * Adapts an ExecutorService into an AbstractExecutorService. Lifecycle and execute calls go
 * straight to the delegate. The submit methods use the inherited paths, which create tasks through
 * newTaskFor as InterruptibleFutureTask, and cast the returned future to CallbackFuture, so the
 * task type must be one. close shuts the executor down and blocks until it has terminated.
 */
package app.core;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class ExecutorWrapper extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public ExecutorWrapper(ExecutorService executor) {
        // A null executor fails here, at construction, rather than on the first forwarded call.
        Objects.requireNonNull(executor);
        this.delegate = executor;
    }

    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    public void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            // An executor that has already terminated is left as it is. Otherwise shutdown lets
            // queued tasks finish while rejecting new ones.
            boolean terminated = this.isTerminated();
            if (!terminated) {
                this.shutdown();

                boolean interrupted = false;
                // Waits in one-day steps until termination. The first interrupt escalates to
                // shutdownNow, and later interrupts are absorbed so the loop still waits for
                // termination.
                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                // The interrupt status absorbed above is restored on the calling thread once
                // termination is reached.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }

    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        // Executors.callable wraps the runnable as a callable that returns value once the runnable
        // completes.
        return new InterruptibleFutureTask(Executors.callable(runnable, value));
    }

    public final RunnableFuture newTaskFor(Callable callable) {
        return new InterruptibleFutureTask(callable);
    }

    public final void shutdown() {
        this.delegate.shutdown();
    }

    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    public final Future submit(Runnable task) {
        return (CallbackFuture) super.submit(task);
    }

    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }

    public final Future submit(Runnable task, Object result) {
        return (CallbackFuture) super.submit(task, result);
    }

    public final Future submit(Callable task) {
        return (CallbackFuture) super.submit(task);
    }

    /**
     * Goes through the inherited submit path and returns its future already typed as
     * CallbackFuture.
     */
    public final CallbackFuture submitTask(TaskRunnable task) {
        return (CallbackFuture) super.submit(task);
    }
}
