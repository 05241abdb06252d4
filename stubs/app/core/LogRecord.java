package app.core;

// Stand-in for the log record type that LogBatcher publishes; LogEntry is the one kind it reads.
public interface LogRecord {
}
