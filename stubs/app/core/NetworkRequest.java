package app.core;

// Stand-in for the request that a gRPC channel hands its name resolver factory (DnsTargetFactory), and whether a DNS
// resolver is enabled by default: on Android it is.
public final class NetworkRequest implements ResolverSource {
    public static boolean enabledByDefault = true;
}
