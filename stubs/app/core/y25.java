package app.core;

// Stand-in under a raw name for a pick-first leaf balancer's subchannel data: the subchannel (a_3) and its health
// state (d).
public final class y25 {
    public final q20 a_3;
    public ew0 d;

    public y25(q20 subchannel) {
        this.a_3 = subchannel;
    }
}
