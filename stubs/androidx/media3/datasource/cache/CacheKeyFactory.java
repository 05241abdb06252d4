// Stand-in for androidx.media3.datasource.cache.CacheKeyFactory (Media3): the key a DataSpec is cached under.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

public interface CacheKeyFactory {
    CacheKeyFactory DEFAULT = spec -> spec.key != null ? spec.key : spec.uri.toString();

    String buildCacheKey(DataSpec dataSpec);
}
