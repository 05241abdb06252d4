package app.core;

// Stand-in for the call tracker a gRPC subchannel carries (PickerWrapper puts it on the pick's tracer factory).
public final class SubchannelTracker {
}
