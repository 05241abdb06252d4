package app.core;

// Stand-in for a log record as LogBatcher reads it: tag, scope, message, exception text and time.
public final class LogEntry implements LogRecord {
    public final String tag;
    public final String scope;
    public final String message;
    public final String exception;
    public final long timestamp;

    public LogEntry(String tag, String scope, String message, String exception, long timestamp) {
        this.tag = tag;
        this.scope = scope;
        this.message = message;
        this.exception = exception;
        this.timestamp = timestamp;
    }
}
