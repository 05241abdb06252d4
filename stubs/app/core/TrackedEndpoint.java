package app.core;

// Stand-in for gRPC's outlier detection endpoint tracker as its stream tracers reach it: the detection config and
// the endpoint's call counters.
public final class TrackedEndpoint {
    public final EndpointConfig config;
    public final CounterPair counters = new CounterPair();

    public TrackedEndpoint(EndpointConfig config) {
        this.config = config;
    }

    /** Counts one finished call, when the config asks for counting. */
    public void countCall(boolean ok) {
        if (config.successPolicy != null || config.failurePolicy != null) {
            (ok ? counters.successCount : counters.failureCount).getAndIncrement();
        }
    }
}
