package app.core;

/**
 * Holds one Source, set once at construction.
 */
public final class SourceHolder2 {
    public final Source source;

    public SourceHolder2(Source source) {
        this.source = source;
    }

    /** The held artwork (ArtworkFetcher's artist cache), or null for a recorded miss. */
    public final ArtworkInfo getValue() {
        return (ArtworkInfo) this.source;
    }
}
