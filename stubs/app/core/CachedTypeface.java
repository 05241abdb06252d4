package app.core;

// Stand-in for Compose's AsyncTypefaceCache.AsyncTypefaceResult: a font's loaded typeface, null when loading failed.
public final class CachedTypeface {
    public final Object value;

    public CachedTypeface(Object value) {
        this.value = value;
    }
}
