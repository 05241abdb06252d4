// Stand-in for androidx.media3.datasource.cache.NoOpCacheEvictor (Media3): never evicts anything.
package androidx.media3.datasource.cache;

public final class NoOpCacheEvictor implements CacheEvictor {
    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan span) {
    }
}
