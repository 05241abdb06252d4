package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

// Stand-in under an obfuscated name for Guava's future helpers as the session tasks call them (N: a future
// already done with the value, M: one already failed with the exception); Guava does the work.
public final class qs {
    private qs() {
    }

    /** The first of the (modifier, content) layouts ComposeDispatchLambda restarts (no body in any file): as hc1.d. */
    public static void b(gc4 modifier, zr0 content, at0 composer, int changed) {
        hc1.d(modifier, content, composer, changed);
    }

    /** The second of the (modifier, content) layouts ComposeDispatchLambda restarts (no body in any file): as hc1.d. */
    public static void c(gc4 modifier, zr0 content, at0 composer, int changed) {
        hc1.d(modifier, content, composer, changed);
    }

    public static ListenableFuture N(Object value) {
        return Futures.immediateFuture(value);
    }

    public static ListenableFuture M(Throwable failure) {
        return Futures.immediateFailedFuture(failure);
    }
}
