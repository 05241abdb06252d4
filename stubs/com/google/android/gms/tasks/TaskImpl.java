// Stand-in for Play services' task implementation (Play services are not served here): completes once, then runs its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private List<Runnable> pending = new ArrayList<>();

    boolean complete(TResult value, Exception error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = pending;
            pending = null;
            lock.notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(Tasks.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenDone(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(Tasks.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> {
            if (!canceled && exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCanceledListener(Tasks.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        whenDone(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(Tasks.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(Tasks.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            try {
                next.complete(continuation.then(this), null, false);
            } catch (RuntimeExecutionException e) {
                next.complete(null, asException(e.getCause()), false);
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(Tasks.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            Task<R> inner;
            try {
                inner = continuation.then(this);
            } catch (RuntimeExecutionException e) {
                next.complete(null, asException(e.getCause()), false);
                return;
            } catch (Exception e) {
                next.complete(null, e, false);
                return;
            }
            follow(inner, next);
        });
        return next;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return onSuccessTask(Tasks.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            if (canceled) {
                next.complete(null, null, true);
                return;
            }
            if (exception != null) {
                next.complete(null, exception, false);
                return;
            }
            Task<R> inner;
            try {
                inner = continuation.then(result);
            } catch (RuntimeExecutionException e) {
                next.complete(null, asException(e.getCause()), false);
                return;
            } catch (Exception e) {
                next.complete(null, e, false);
                return;
            }
            follow(inner, next);
        });
        return next;
    }

    /** Completes next the way inner completes. */
    private static <R> void follow(Task<R> inner, TaskImpl<R> next) {
        if (inner == null) {
            next.complete(null, new NullPointerException("Continuation returned null"), false);
            return;
        }
        inner.addOnCompleteListener(Runnable::run, done -> {
            if (done.isCanceled()) {
                next.complete(null, null, true);
            } else if (done.isSuccessful()) {
                next.complete(done.getResult(), null, false);
            } else {
                next.complete(null, done.getException(), false);
            }
        });
    }

    /**
     * A cause that is not an Exception is wrapped in a new RuntimeException; Play services instead
     * fails the next task with the RuntimeExecutionException itself.
     */
    private static Exception asException(Throwable t) {
        return t instanceof Exception ? (Exception) t : new RuntimeException(t);
    }
}
