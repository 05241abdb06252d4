package app.core;

// Stand-in for the analytics connector's registration for named events (AnalyticsEventListener type 0): the event
// names it listens for and the listener they go to.
public final class FilterHolder {
    public final Object names;
    public final Object sink;

    public FilterHolder(java.util.HashSet<String> names, MessageSink sink) {
        this.names = names;
        this.sink = sink;
    }
}
