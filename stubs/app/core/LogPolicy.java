package app.core;

// Stand-in for the log row serializer that LogBatcher reads from LogRecordDefaults.sink (it uses none of its members).
public final class LogPolicy {
}
