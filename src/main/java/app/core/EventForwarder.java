/*
 * Passes each onEvent call, with its source and int, unchanged to the delegate's dispatch.
 */
package app.core;

public final class EventForwarder implements ForwardedEventSink {
    public final EventDelegate delegate;

    public EventForwarder(EventDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(EventSource source, int i) {
        this.delegate.dispatch(source, i);
    }
}
