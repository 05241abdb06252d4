package app.core;

/**
 * Builds CachingSource instances over bufferPool, with the parent's source as upstream when a
 * parent is set.
 */
public final class SessionBuilder implements SourceFactory {
    public boolean disableCache;
    public byte flags;
    public final BrushFactory loader;
    public CacheStore bufferPool;
    public SourceFactory parent;
    public SourceOptions options;

    public SessionBuilder() {
        int counter = 26;
        this.loader = new BrushFactory((byte)counter);
        this.options = SourceOptions.DEFAULT;
    }

    /**
     * bufferPool must be set, because getClass throws NullPointerException on null. A CacheSink is
     * created only when caching is enabled and upstream is non-null.
     */
    public final CachingSource buildWith(SourceHandle upstream, int priority) {
        CacheStore cache = this.bufferPool;
        cache.getClass();

        CacheSink cache2 = null;
        if (!disableCache) {
            if (upstream != null) {
                cache2 = new CacheSink(cache);
            }
        }

        CacheStore bufferPool = cache;
        SourceHandle upstreamSource = this.loader.createSource();
        SourceOptions options = this.options;

        return new CachingSource(bufferPool, upstream, upstreamSource, cache2, options, priority);
    }

    /**
     * Passes the stored flags unchanged.
     */
    @Override
    public final SourceHandle createSource() {
        SourceFactory parent = this.parent;
        SourceHandle result = null;
        if (parent != null) {
            SourceHandle source = parent.createSource();
            result = source;
        }
        byte currentFlags = this.flags;

        return this.buildWith(result, currentFlags);
    }

    /**
     * Like createSource, but always sets bit 1. For example, flags 4 become 5.
     */
    public final CachingSource build() {
        SourceFactory parent = this.parent;
        SourceHandle source = null;
        if (parent != null) {
            SourceHandle source2 = parent.createSource();
            source = source2;
        }

        int forcedBits = 1;
        byte flagsCopy = this.flags;
        int nextFlags = forcedBits | flagsCopy;

        return this.buildWith(source, nextFlags);
    }
}
