package app.core;

// Stand-in for Guava's Futures.immediateFuture under the name SessionConsumer calls; Guava does the work.
public final class ResultFutures {
    private ResultFutures() {
    }

    public static com.google.common.util.concurrent.ListenableFuture immediate(Object value) {
        return com.google.common.util.concurrent.Futures.immediateFuture(value);
    }
}
