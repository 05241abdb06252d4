package app.core;

// Stand-in for Compose's AndroidParagraphIntrinsics as its typeface spans use it: the font resolver (provider) and the
// last typeface result still loading (last).
public final class FontCache {
    public final Object provider;
    public FontCacheEntry last;

    public FontCache(Object provider) {
        this.provider = provider;
    }
}
