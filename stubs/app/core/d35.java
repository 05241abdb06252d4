package app.core;

// Stand-in under a raw name for gRPC's pick-first balancer as StateChangeListener kind 3 reads it: its helper (B),
// its current state (D), the result while connecting (E), and E(), a connection asked for again, which the
// helper hears as connecting.
public final class d35 {
    public static final om3 E = om3.g;
    public final qs B;
    public dw0 D = dw0.IDLE;

    public d35(qs helper) {
        this.B = helper;
    }

    public void E() {
        D = dw0.CONNECTING;
        B.v0(D, new mm3(E));
    }
}
