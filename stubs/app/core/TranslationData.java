package app.core;

// Stand-in for Compose's SemanticsNode as view translation reads it: its id (timestamp, the virtual child id a translation request names) and its semantics configuration.
public final class TranslationData {
    public final long timestamp;
    public final SemanticsConfig config;

    public TranslationData(long timestamp, SemanticsConfig config) {
        this.timestamp = timestamp;
        this.config = config;
    }
}
