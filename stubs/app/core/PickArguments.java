package app.core;

// Stand-in for gRPC's LoadBalancer.PickSubchannelArgs: the call a subchannel is picked for (PickerWrapper hands it on).
public final class PickArguments {
}
