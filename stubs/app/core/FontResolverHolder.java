package app.core;

// Stand-in for the paragraph a typeface span block (UiBlock kind 19) belongs to: its font cache (a FontCache).
public final class FontResolverHolder {
    public final Object cache;

    public FontResolverHolder(Object cache) {
        this.cache = cache;
    }
}
