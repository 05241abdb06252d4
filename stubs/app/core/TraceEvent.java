package app.core;

// Stand-in for grpc's channel trace event: what happened, how severe, when (nanoseconds), and the channel it concerns.
public final class TraceEvent {
    public final String description;
    public final TraceSeverity severity;
    public final long timestampNanos;
    public final Object channelRef;

    public TraceEvent(String description, TraceSeverity severity, long timestampNanos, Object channelRef) {
        this.description = description;
        this.severity = severity;
        this.timestampNanos = timestampNanos;
        this.channelRef = channelRef;
    }
}
