package app.core;

// Stand-in under a raw name for gRPC's PickResult as StateChangeListener makes it: a subchannel with a status and
// whether the call is dropped; g picks nothing yet, a(status) fails the pick.
public final class om3 {
    public static final om3 g = new om3(null, bl6.e, false);
    public final q20 subchannel;
    public final bl6 status;
    public final boolean drop;

    public om3(q20 subchannel, bl6 status, boolean drop) {
        this.subchannel = subchannel;
        this.status = status;
        this.drop = drop;
    }

    public static om3 a(bl6 status) {
        return new om3(null, status, false);
    }
}
