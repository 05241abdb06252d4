package app.core;

// Stand-in for the holder of the log row serializer that LogBatcher reads (sink).
public final class LogRecordDefaults {
    public static final LogPolicy sink = new LogPolicy();

    private LogRecordDefaults() {
    }
}
