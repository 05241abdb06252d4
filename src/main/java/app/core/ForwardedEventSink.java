package app.core;

/**
 * Takes an event from its source with one int argument (EventForwarder's shape; EventSink,
 * which records events and samples, is another type).
 */
public interface ForwardedEventSink {
    void onEvent(EventSource source, int i);
}
