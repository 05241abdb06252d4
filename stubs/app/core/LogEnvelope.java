package app.core;

// Stand-in for the batch of log records handed to LogBatcher.publish.
public final class LogEnvelope {
    public final Iterable items;

    public LogEnvelope(Iterable items) {
        this.items = items;
    }
}
