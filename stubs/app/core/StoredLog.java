package app.core;

// Stand-in for the stored row of one log record that LogBatcher makes (its message cut to 256 chars).
public final class StoredLog {
    public final long timestamp;
    public final String tag;
    public final String scope;
    public final String message;
    public final String exception;

    public StoredLog(long timestamp, String tag, String scope, String message, String exception) {
        this.timestamp = timestamp;
        this.tag = tag;
        this.scope = scope;
        this.message = message;
        this.exception = exception;
    }
}
