/*
 * Configurable factory for CachingSource objects that read through bufferPool. The parent
 * factory's source, if any, is the upstream, and the loader's file source is a second source.
 * bufferPool must be set before any build call.
 */
package app.core;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheKeyFactory;

public final class SessionBuilder implements DataSource.Factory {
    public boolean disableCache;
    public byte flags;
    public final FileSourceFactory loader;
    public Cache bufferPool;
    public DataSource.Factory parent;
    public CacheKeyFactory options;

    public SessionBuilder() {
        this.loader = new FileSourceFactory();
        this.options = CacheKeyFactory.DEFAULT;
    }

    public final CachingSource buildWith(DataSource upstream, int priority) {
        Cache cache = this.bufferPool;
        // Throws NullPointerException at once when bufferPool is unset, before anything is
        // created.
        cache.getClass();

        CacheSink cache2 = null;
        // A cache sink is created only when caching is allowed and there is an upstream to write
        // from.
        if (!disableCache) {
            if (upstream != null) {
                cache2 = new CacheSink(cache);
            }
        }

        Cache bufferPool = cache;
        DataSource upstreamSource = this.loader.createDataSource();
        CacheKeyFactory options = this.options;

        return new CachingSource(bufferPool, upstream, upstreamSource, cache2, options, priority);
    }

    @Override
    public final DataSource createDataSource() {
        DataSource.Factory parent = this.parent;
        DataSource result = null;
        if (parent != null) {
            DataSource source = parent.createDataSource();
            result = source;
        }
        byte currentFlags = this.flags;

        return this.buildWith(result, currentFlags);
    }

    public final CachingSource build() {
        DataSource.Factory parent = this.parent;
        DataSource source = null;
        if (parent != null) {
            DataSource source2 = parent.createDataSource();
            source = source2;
        }

        int forcedBits = 1;
        byte flagsCopy = this.flags;
        // build always sets bit 1, so flags of 2 become 3, while createDataSource passes flags
        // unchanged.
        int nextFlags = forcedBits | flagsCopy;

        return this.buildWith(source, nextFlags);
    }
}
