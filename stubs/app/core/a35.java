package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

// Stand-in under a raw name for gRPC's pick-first leaf balancer as StateChangeListener kind 2 reads it: its logger
// (O), address index (E), whether it serves outside a petiole policy (K), subchannel data by address (D), and V,
// the balancing state that follows the current subchannel's health, told to its helper.
public final class a35 {
    public static final Logger O = Logger.getLogger("app.core.PickFirstLeafLoadBalancer");
    public final qs helper;
    public oc7 E;
    public boolean K;
    public final Map D = new HashMap();

    public a35(qs helper, oc7 index) {
        this.helper = helper;
        this.E = index;
    }

    public void V(y25 data) {
        dw0 state = data.d.a_3;
        om3 result = state == dw0.READY ? new om3(data.a_3, bl6.e, false)
                : state == dw0.TRANSIENT_FAILURE ? om3.a(data.d.b) : om3.g;
        helper.v0(state, new mm3(result));
    }
}
