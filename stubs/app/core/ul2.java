package app.core;

// Stand-in under a raw name for the gRPC helper whose subchannel states StateChangeListener kind 0 also hands to
// its own listener (r).
public final class ul2 {
    public rm3 r;

    public ul2(rm3 listener) {
        this.r = listener;
    }
}
