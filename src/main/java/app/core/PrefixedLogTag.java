package app.core;

/**
 * A log tag with an optional prefix for its messages, fixed when the owning class loads
 * (DiscoveryHolder).
 */
public final class PrefixedLogTag {
    public final String tag;
    public final String prefix;

    public PrefixedLogTag(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
