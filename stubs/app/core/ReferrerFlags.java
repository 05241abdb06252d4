package app.core;

// Stand-in for the measurement SDK's flag definitions that its install referrer reader reads: how long a recorded
// referrer stays fresh (one day here; the SDK's value is not known).
public final class ReferrerFlags {
    public static final ConfigFlag lookbackPeriod = new ConfigFlag("install_referrer_lookback_ms", 86_400_000L);

    private ReferrerFlags() {
    }
}
