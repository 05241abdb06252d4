package app.core;

// Stand-in under a raw name for the pick-first balancer's picker while idle: a pick asks the balancer (d35) to
// connect.
public final class c35 extends qm3 {
    public final d35 balancer;

    public c35(d35 balancer) {
        this.balancer = balancer;
    }
}
