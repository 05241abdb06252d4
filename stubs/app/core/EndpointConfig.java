package app.core;

// Stand-in for gRPC's outlier detection config as an endpoint's call counting reads it: calls are counted only
// when a success-rate or a failure-percentage ejection policy is set.
public final class EndpointConfig {
    public Object successPolicy;
    public Object failurePolicy;
}
