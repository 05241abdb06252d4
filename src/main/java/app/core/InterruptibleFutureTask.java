/*
 * Runs a callable through a Runner kept in a volatile field and, when cancellation was requested,
 * interrupts the thread that Runner shows as running. Both run and interruptTask clear the field,
 * after which pendingToString falls back to the parent's text.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class InterruptibleFutureTask extends AbstractTask implements RunnableFuture {
  public volatile Runner task;

  public InterruptibleFutureTask(Callable callable) { task = new Runner(this, callable); }

  @Override
  public final void interruptTask() {

    if (isCancellationRequested()) {
      Runner t = task;
      if (t != null) {
        Marker waiterSentinel = Runner.waiterState;
        Marker doneSentinel = Runner.doneState;
        Runnable r = (Runnable) t.get();
        if (r instanceof Thread) {

          InterruptHolder state = new InterruptHolder(t);
          state.setThread(Thread.currentThread());
          // The interrupt is sent only if this compare-and-set replaces that thread. The done
          // marker is then swapped in, and if the runner had marked itself waiting, its thread is
          // unparked.
          if (t.compareAndSet(r, state)) {
            try {
              ((Thread) r).interrupt();
            } finally {
              Object finished = t.getAndSet(doneSentinel);
              if (finished == waiterSentinel) {
                LockSupport.unpark((Thread) r);
              }
            }
          }
        }
      }
    }
    task = null;
  }

  @Override
  public final String pendingToString() {
    Runner t = task;
    if (t != null) {
      return "task=[" + t + "]";
    }
    return super.pendingToString();
  }

  @Override
  public final void run() {
    Runner t = task;
    if (t != null) t.run();
    task = null;
  }

  public InterruptibleFutureTask() {}
}
