package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

// Stand-in under an obfuscated name for Guava's future helpers as the session tasks call them (N: a future
// already done with the value, M: one already failed with the exception); Guava does the work. An instance is gRPC's
// LoadBalancer.Helper as StateChangeListener calls it: q0 asks for the names again, v0 takes the balancing state and
// its picker, which it keeps.
public final class qs {
    public int nameRefreshes;
    public dw0 state;
    public qm3 picker;

    public qs() {
    }

    public void q0() {
        nameRefreshes++;
    }

    public void v0(dw0 state, qm3 picker) {
        this.state = state;
        this.picker = picker;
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
