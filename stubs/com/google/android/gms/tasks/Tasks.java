// Stand-in for Play services' Tasks helpers (Play services are not served here).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    /** Listeners without an executor run on the main thread, or at once when there is no main looper. */
    static final Executor MAIN_THREAD = command -> {
        Looper main = Looper.getMainLooper();
        // On the main thread the command runs inline, while Play services always posts it to the
        // main looper, so there a listener added from the main thread runs only after the current
        // message.
        if (main == null || main.isCurrentThread()) {
            command.run();
        } else {
            new Handler(main).post(command);
        }
    };

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.complete(result, null, false);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        TaskImpl<T> task = new TaskImpl<>();
        // Null e is not refused here as it is in Play services, which throws NullPointerException;
        // the task then reads as successful.
        task.complete(null, e, false);
        return task;
    }

    public static <T> Task<T> forCanceled() {
        TaskImpl<T> task = new TaskImpl<>();
        task.complete(null, null, true);
        return task;
    }

    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        latchFor(task).await();
        return resultOf(task);
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        if (!latchFor(task).await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return resultOf(task);
    }

    private static <T> CountDownLatch latchFor(Task<T> task) {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, done -> latch.countDown());
        return latch;
    }

    private static <T> T resultOf(Task<T> task) throws ExecutionException {
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    /** Completes when every task has completed; fails if any failed, is canceled if any was canceled. */
    public static Task<Void> whenAll(Task<?>... tasks) {
        return whenAll(tasks == null ? null : Arrays.asList(tasks));
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        TaskImpl<Void> all = new TaskImpl<>();
        if (tasks == null || tasks.isEmpty()) {
            all.complete(null, null, false);
            return all;
        }
        AtomicInteger left = new AtomicInteger(tasks.size());
        Exception[] firstError = new Exception[1];
        boolean[] anyCanceled = new boolean[1];
        for (Task<?> t : tasks) {
            if (t == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
            ((Task<Object>) t).addOnCompleteListener(Runnable::run, done -> {
                synchronized (firstError) {
                    if (done.isCanceled()) {
                        anyCanceled[0] = true;
                    } else if (!done.isSuccessful() && firstError[0] == null) {
                        firstError[0] = done.getException();
                    }
                }
                if (left.decrementAndGet() == 0) {
                    synchronized (firstError) {
                        if (firstError[0] != null) {
                            // The message is the first failure's own text; Play services' message
                            // instead counts how many of the tasks failed.
                            all.complete(null, new ExecutionException(firstError[0]), false);
                        } else {
                            all.complete(null, null, anyCanceled[0]);
                        }
                    }
                }
            });
        }
        return all;
    }
}
