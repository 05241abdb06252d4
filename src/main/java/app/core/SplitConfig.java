package app.core;

/** How a text is split: what is trimmed from each part, whether empty parts are dropped, and the most parts. */
public final class SplitConfig {
    public final Object trimmer;
    public final boolean omitEmptyStrings;
    public final int limit;

    public SplitConfig(TrimMatcher trimmer, boolean omitEmptyStrings, int limit) {
        this.trimmer = trimmer;
        this.omitEmptyStrings = omitEmptyStrings;
        this.limit = limit;
    }
}
