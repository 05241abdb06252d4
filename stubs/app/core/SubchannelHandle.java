package app.core;

// Stand-in for gRPC's LoadBalancer.Subchannel as PickerWrapper reads it: its attributes.
public abstract class SubchannelHandle {
    public abstract AttributeSet getAttributes();
}
