package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Futures that are already complete. */
public final class ImmediateFutures {
    /** A future already completed with null. */
    public static final CallbackFuture EMPTY = new Done(null);

    private ImmediateFutures() {
    }

    /** A future completed with a value from the start; listeners run at once on their executor. */
    private static final class Done implements CallbackFuture {
        private final Object value;

        Done(Object value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public Object get() {
            return this.value;
        }

        @Override
        public Object get(long timeout, TimeUnit unit) {
            return this.value;
        }
    }
}
