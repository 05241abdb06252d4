package app.core;

// Stand-in for gRPC's LoadBalancer.SubchannelPicker under the name PickerWrapper extends: picks the subchannel of a call.
public abstract class SubchannelSelector {
    public abstract PickOutcome pick(PickArguments request);
}
