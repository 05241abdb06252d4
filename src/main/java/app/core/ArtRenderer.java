package app.core;

/**
 * The bitmap loader a widget controller is given when the session needs one: it keeps the last
 * loaded artwork of its source loader.
 */
public final class ArtRenderer {
    public final CacheLoader source;
    public final byte kind;

    public ArtRenderer(CacheLoader source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
