package app.core;

// Stand-in for gRPC's LoadBalancer.CreateSubchannelArgs: what a new subchannel is made for; callers here use only the type.
public final class SubchannelArgs {
}
