package app.core;

// Stand-in for an event an EventSink accepts; the sink reads it.
public interface EventData {
}
