package app.core;

// Stand-in for Compose's font-list typeface adapter as DispatchLambda kind 19 resolves a request with it: the async
// loader (its cache and scope), the platform loader (its context) and the fallback for a font that can't be loaded.
public class FontResolver {
    public final AsyncFontLoader asyncLoader;
    public final PlatformFontLoader platformLoader;
    public final FallbackResolver fallback;

    public FontResolver(AsyncFontLoader asyncLoader, PlatformFontLoader platformLoader, FallbackResolver fallback) {
        this.asyncLoader = asyncLoader;
        this.platformLoader = platformLoader;
        this.fallback = fallback;
    }
}
