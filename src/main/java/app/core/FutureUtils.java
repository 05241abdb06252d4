package app.core;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future already completed with the value. */
    public static CallbackFuture completed(Object value) {
        return new Forwarding(Futures.immediateFuture(value));
    }

    /** Runs the task on the executor and follows the future it returns. */
    public static CallbackFuture submit(AsyncCallable<Object> task, Executor executor) {
        return new Forwarding(Futures.submitAsync(task, executor));
    }

    /** Forwards every call to a guava future. */
    static final class Forwarding extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> implements CallbackFuture<Object> {
        Forwarding(ListenableFuture<Object> delegate) {
            super(delegate);
        }
    }
}
