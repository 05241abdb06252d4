package app.core;

// Stand-in under a raw name for gRPC's ConnectivityState in the order StateChangeListener switches on it.
public enum dw0 {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
