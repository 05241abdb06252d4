package app.core;

// Stand-in for Compose's TypefaceDirtyTracker: a typeface result still loading, the typeface it held when made, and the entry before it.
public final class FontCacheEntry {
    public final FontResult result;
    public final FontCacheEntry previous;
    public final Object typeface;

    public FontCacheEntry(FontResult result, FontCacheEntry previous) {
        this.result = result;
        this.previous = previous;
        this.typeface = result.getValue();
    }
}
