/*
 * Wraps another ExecutorService: lifecycle calls and execute go straight to the delegate, while
 * submit is handled by AbstractExecutorService, which builds a task through newTaskFor and hands
 * it to execute. Both newTaskFor overloads produce a CallableRunnableTask, which is what lets the
 * submit overloads cast their result to CallbackFuture. close shuts the delegate down and blocks
 * until it terminates.
 */
package app.core;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/** An {@code ExecutorService} that delegates work to another {@code ExecutorService}. */
public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService, tc4 {

  public final ExecutorService delegate;

  /**
   * A null delegate is rejected at once with NullPointerException, so every forwarding method can
   * use the field without checking.
   */
  public DelegatingExecutorService(ExecutorService delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    this.delegate = delegate;
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
    return this.delegate.awaitTermination(timeout, timeUnit);
  }

  // Waits until terminated; the first interrupt triggers shutdownNow() and is restored at the end.
  @Override
  public void close() {
    // The shared common pool is left running; close returns without shutting anything down in that
    // case.
    if ((Object) this == ForkJoinPool.commonPool()) {
      return;
    }
    boolean terminated = isTerminated();
    if (!terminated) {
      shutdown();
      boolean interrupted = false;
      while (!terminated) {
        try {
          // Waits in one-day slices; an interrupt only breaks the current wait, so the loop keeps
          // going until the delegate reports termination.
          terminated = awaitTermination(1L, TimeUnit.DAYS);
        } catch (InterruptedException e) {
          if (!interrupted) {
            shutdownNow();
            interrupted = true;
          }
        }
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public final void execute(Runnable runnable) {
    this.delegate.execute(runnable);
  }

  @Override
  public final boolean isShutdown() {
    return this.delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return this.delegate.isTerminated();
  }

  @Override
  public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
    // The runnable is turned into a callable that returns obj, so both task paths produce the same
    // task type.
    return new CallableRunnableTask(Executors.callable(runnable, obj));
  }

  @Override
  public final void shutdown() {
    this.delegate.shutdown();
  }

  @Override
  public final List shutdownNow() {
    return this.delegate.shutdownNow();
  }

  @Override
  public final Future submit(Runnable runnable) {
    // The cast holds because AbstractExecutorService.submit returns the task made by newTaskFor,
    // which here is always a CallableRunnableTask.
    return (CallbackFuture) super.submit(runnable);
  }

  @Override
  public final String toString() {
    // Produces the default object string followed by the delegate's string in square brackets.
    String base = super.toString();
    String delegateString = String.valueOf(this.delegate);
    StringBuilder sb =
        new StringBuilder(CapacityCalculator.e(base.length(), 1, delegateString.length(), 1));
    sb.append(base);
    sb.append("[");
    sb.append(delegateString);
    sb.append("]");
    return sb.toString();
  }

  @Override
  public final Future submit(Runnable runnable, Object obj) {
    return (CallbackFuture) super.submit(runnable, obj);
  }

  @Override
  public final Future submit(Callable callable) {
    return (CallbackFuture) super.submit(callable);
  }

  @Override
  public final RunnableFuture newTaskFor(Callable callable) {
    return new CallableRunnableTask(callable);
  }

  /** Guava's ListeningExecutorService.submit under the name the bitmap loader calls. */
  @Override
  public final CallbackFuture h(Callable task) {
    return (CallbackFuture) submit(task);
  }
}
