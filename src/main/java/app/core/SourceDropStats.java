package app.core;

/** How many events of one log source were dropped (LogEventEncoder writes both). */
public final class SourceDropStats {
    public final String logSource;
    public final long logEventDropped;

    public SourceDropStats(String logSource, long logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
