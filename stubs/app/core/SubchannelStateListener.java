package app.core;

// Stand-in for gRPC's LoadBalancer.SubchannelStateListener (told when a subchannel's connectivity changes); callers
// here use only the type.
public interface SubchannelStateListener {
}
