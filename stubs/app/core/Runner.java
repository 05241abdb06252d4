package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

// Stand-in for Guava's InterruptibleTask as the future task runs it: holds the running thread (so a cancel can interrupt
// it), runs the callable once and completes the future with its result or failure.
public final class Runner extends AtomicReference implements Runnable {
    public static final Marker waiterState = new Marker();
    public static final Marker doneState = new Marker();
    public final BaseFuture future;
    public final Callable callable;
    /**
     * The same name in TaskRunCoroutine is Compose's ContentInViewNode (a scrollable's bring-into-view node): the
     * requests waiting for its scroll, whether its animation runs, the scrolling logic it scrolls with, and whether it
     * tracks the focused child. Set only by that node's owner; the future task leaves them unset.
     */
    public RequestQueue completion;
    public boolean running;
    public ArtistViewModel executor;
    public boolean requested;

    public Runner(BaseFuture future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        Thread current = Thread.currentThread();
        if (!compareAndSet(null, current)) {
            return;
        }
        boolean run = !future.isDone();
        Object result = null;
        Throwable error = null;
        try {
            if (run) result = callable.call();
        } catch (Throwable t) {
            error = t;
        } finally {
            if (!compareAndSet(current, doneState)) {
                awaitInterrupt();
            }
            if (run) {
                if (error == null) future.complete(result);
                else future.fail(error);
            }
        }
    }

    /** Another thread is interrupting this one: waits until it has, then clears the interrupt it left. */
    private void awaitInterrupt() {
        Object state = get();
        while (state instanceof InterruptHolder || state == waiterState) {
            if (state instanceof InterruptHolder) {
                compareAndSet(state, waiterState);
            } else {
                LockSupport.park(this);
            }
            state = get();
        }
        Thread.interrupted();
    }

    @Override
    public String toString() {
        return String.valueOf(callable);
    }
}
