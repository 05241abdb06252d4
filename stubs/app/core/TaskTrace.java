package app.core;

// Stand-in for PerfMark's tracing calls as gRPC's tasks make them: begin a task, attach its link, and the scope to
// close. Tracing is off here (as PerfMark is without its agent), so they record nothing.
public final class TaskTrace {
    public static final TraceScope scope = new TraceScope();

    private TaskTrace() {
    }

    public static void begin() {
    }

    public static void attach() {
    }
}
