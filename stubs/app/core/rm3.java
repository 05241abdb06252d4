package app.core;

// Stand-in under a raw name for gRPC's SubchannelStateListener as StateChangeListener implements it (a: a
// subchannel's new state).
public interface rm3 {
    void a(ew0 state);
}
