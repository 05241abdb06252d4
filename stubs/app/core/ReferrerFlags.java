package app.core;

// Stand-in for the measurement SDK's flag definitions (the defaults are not known; these are guesses): how long a
// recorded referrer stays fresh (InstallReferrerHelper: one day), and which start-up events are sent (DeferredSdkInit:
// the current sdk_init event, not the legacy one).
public final class ReferrerFlags {
    public static final ConfigFlag lookbackPeriod = new ConfigFlag("install_referrer_lookback_ms", 86_400_000L);

    public static final ConfigFlag LEGACY_INIT_EVENT = new ConfigFlag("legacy_initialize_event", Boolean.FALSE);
    public static final ConfigFlag SDK_INIT_EVENT = new ConfigFlag("sdk_init_event", Boolean.TRUE);
    public static final ConfigFlag SDK_INIT_SUPPORT = new ConfigFlag("sdk_init_support", Boolean.TRUE);

    private ReferrerFlags() {
    }
}
