package app.core;

// Stand-in for the gRPC stream tracer factory that PickerWrapper makes: the subchannel's tracker over the pick's own
// tracer factory.
public final class TrackingTracerFactory {
    public final SubchannelTracker tracker;
    public final Object delegate;

    public TrackingTracerFactory(SubchannelTracker tracker, Object delegate) {
        this.tracker = tracker;
        this.delegate = delegate;
    }
}
