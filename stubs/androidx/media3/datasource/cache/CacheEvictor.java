// Stand-in for androidx.media3.datasource.cache.CacheEvictor (Media3): decides which keys a full cache drops.
package androidx.media3.datasource.cache;

public interface CacheEvictor {
    /** Called before length more bytes are written; evicts from cache as needed. */
    void onStartFile(Cache cache, String key, long position, long length);

    void onSpanTouched(Cache cache, CacheSpan span);
}
