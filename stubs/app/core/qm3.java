package app.core;

// Stand-in under a raw name for gRPC's SubchannelPicker, which StateChangeListener hands with each balancing state.
public abstract class qm3 {
}
