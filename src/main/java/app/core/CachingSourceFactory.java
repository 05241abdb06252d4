package app.core;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;

/**
 * Source factory over a cache, its parts set as fields: each source reads and writes cache under
 * keyStrategy's keys and fills what is missing from upstreamFactory.
 */
public final class CachingSourceFactory implements DataSource.Factory {
    public Cache cache;
    public CacheKeyFactory keyStrategy;
    public DataSource.Factory upstreamFactory;

    @Override
    public CacheDataSource createDataSource() {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setCacheKeyFactory(keyStrategy)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .createDataSource();
    }
}
