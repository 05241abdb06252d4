package app.core;

import java.util.logging.Logger;

// Stand-in for gRPC's ClientCallImpl as its close task reads it: the context its listener runs in, the hook that ties
// the call to its context's cancellation and deadline (released at close), and the channel's call tracer (callStats).
public final class ClientCallHandle {
    public static final Logger logger = Logger.getLogger(ClientCallHandle.class.getName());
    public final ScopeContext context;
    public final CloseHook closeHandle;
    public final ResultValue callStats;

    public ClientCallHandle(ScopeContext context, CloseHook closeHandle, ResultValue callStats) {
        this.context = context;
        this.closeHandle = closeHandle;
        this.callStats = callStats;
    }

    /** What a closed call lets go of (its cancellation listener and deadline timer). */
    public interface CloseHook {
        void release();
    }
}
