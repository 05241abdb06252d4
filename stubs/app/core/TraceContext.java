package app.core;

// Stand-in for a tracing library's per-thread trace state: the span now active on this thread, or null.
public final class TraceContext {
    private static final ThreadLocal<TraceContext> CURRENT = ThreadLocal.withInitial(TraceContext::new);

    public DrmSession activeSpan;

    public static TraceContext current() {
        return CURRENT.get();
    }
}
