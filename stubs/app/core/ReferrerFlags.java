package app.core;

// Stand-in for the measurement SDK's flag definitions (the defaults are not known; these are guesses): how long a
// recorded referrer stays fresh (InstallReferrerHelper: one day), and which start-up events are sent (DeferredSdkInit:
// the current sdk_init event, not the legacy one), and the SDK's five test flags that ConfigFetchTask reads (a switch,
// a text, a long, an int and a double, by the order of its types; their keys and defaults are not known).
public final class ReferrerFlags {
    /** The names of the measurement flags made so far (FlagProvider reads it before each). */
    public static final java.util.List<String> FLAG_NAMES = java.util.Collections.unmodifiableList(BooleanFlags.NAMES);
    public static final ConfigFlag lookbackPeriod = new ConfigFlag("install_referrer_lookback_ms", 86_400_000L);

    public static final ConfigFlag LEGACY_INIT_EVENT = new ConfigFlag("legacy_initialize_event", Boolean.FALSE);
    public static final ConfigFlag SDK_INIT_EVENT = new ConfigFlag("sdk_init_event", Boolean.TRUE);
    public static final ConfigFlag SDK_INIT_SUPPORT = new ConfigFlag("sdk_init_support", Boolean.TRUE);

    public static final ConfigFlag FETCH_FLAG = new ConfigFlag("test_boolean_flag", Boolean.FALSE);
    public static final ConfigFlag STRING_FLAG = new ConfigFlag("test_string_flag", "");
    public static final ConfigFlag RESOLVE_FLAG = new ConfigFlag("test_long_flag", 0L);
    public static final ConfigFlag LOOKUP_FLAG = new ConfigFlag("test_int_flag", 0);
    public static final ConfigFlag READ_FLAG = new ConfigFlag("test_double_flag", 0.0);

    private ReferrerFlags() {
    }
}
