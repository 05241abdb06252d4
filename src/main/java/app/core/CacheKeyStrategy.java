package app.core;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

/**
 * A cache key rule picked by kind. Kind 9 (the kept downloads) keys a track's address by its track
 * ("track:<id>", as MediaRegistry.trackKey makes it), so every copy of one track shares one entry.
 */
public final class CacheKeyStrategy implements CacheKeyFactory {
    public final byte kind;

    public CacheKeyStrategy(byte kind) {
        this.kind = kind;
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        if (kind == 9) {
            return MediaRegistry.trackKey(dataSpec);
        }
        // No caller shows another kind.
        throw new IllegalStateException("CacheKeyStrategy kind " + kind + " has no body");
    }
}
