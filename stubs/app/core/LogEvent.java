package app.core;

// Stand-in for a logging library's log event: when it was made (nanoseconds) and its log site, null until known.
public final class LogEvent {
    public final long timestampNanos;
    public final LogSiteInfo site;

    public LogEvent(long timestampNanos, LogSiteInfo site) {
        this.timestampNanos = timestampNanos;
        this.site = site;
    }
}
