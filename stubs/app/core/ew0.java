package app.core;

// Stand-in under a raw name for gRPC's ConnectivityStateInfo as StateChangeListener reads it: the state (a_3) and
// the status that goes with a failure (b).
public final class ew0 {
    public final dw0 a_3;
    public final bl6 b;

    public ew0(dw0 state, bl6 status) {
        this.a_3 = state;
        this.b = status;
    }

    @Override
    public String toString() {
        return b == bl6.e ? a_3.toString() : a_3 + "(" + b + ")";
    }
}
