package app.core;

import java.util.UUID;

// Stand-in for a tracing library's span under the name CrashReportCache gives it: its name, its parent span, the trace it belongs to and its extras.
public final class DrmSession {
    public final DrmSession parent;
    public final UUID traceId;
    public final String name;
    private final Object extras;

    /** A span under parent (a new trace when parent is null). */
    public DrmSession(DrmSession parent, String name, Object extras) {
        this.parent = parent;
        this.traceId = parent != null ? parent.traceId : UUID.randomUUID();
        this.name = name;
        this.extras = extras;
    }

    public Object extras() {
        return extras;
    }
}
