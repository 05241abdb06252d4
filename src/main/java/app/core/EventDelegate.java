package app.core;

/**
 * What an EventForwarder hands each event and its int argument to.
 */
public interface EventDelegate {
    void dispatch(EventSource source, int i);
}
