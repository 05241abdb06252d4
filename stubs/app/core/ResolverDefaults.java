package app.core;

// Stand-in for gRPC's shared resolver defaults as DnsTargetFactory reads them: the system's time source.
public final class ResolverDefaults {
    public static final ClockSource timeSource = System::nanoTime;

    private ResolverDefaults() {
    }
}
