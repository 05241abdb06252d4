package app.core;

// Stand-in for gRPC's DNS name resolver as DnsTargetFactory makes it: the host name it resolves, the channel's
// arguments, the shared time source, its stopwatch and whether it is enabled.
public final class DnsTargetResolver {
    public final String name;
    public final ResolverArgs args;
    public final ClockSource clockSource;
    public final ElapsedTimer timer;
    public final boolean enabled;

    public DnsTargetResolver(String name, ResolverArgs args, ClockSource clockSource, ElapsedTimer timer, boolean enabled) {
        this.name = name;
        this.args = args;
        this.clockSource = clockSource;
        this.timer = timer;
        this.enabled = enabled;
    }
}
