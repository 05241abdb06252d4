package app.core;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for Compose's FontListFontFamilyTypefaceAdapter as a loader: its typeface cache and the scope loads run in.
public class AsyncFontLoader {
    public final SharedContext cache;
    public final CoroutineScope scope;

    public AsyncFontLoader(SharedContext cache, CoroutineScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}
