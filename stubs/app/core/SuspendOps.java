package app.core;

import kotlin.coroutines.Continuation;

// Stand-in for the suspend function whose frame CallContinuation is (process, keeping spilled values, an index and
// a stage across its suspension); no file shows its body or calls it, so it throws.
public final class SuspendOps {
    private SuspendOps() {
    }

    public static Object process(Object input, Continuation continuation) {
        throw new UnsupportedOperationException("SuspendOps.process is in no file");
    }
}
