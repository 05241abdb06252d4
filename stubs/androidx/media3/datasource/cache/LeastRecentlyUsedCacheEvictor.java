// Stand-in for androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor (Media3): keeps the cache under
// a byte cap by dropping the keys touched longest ago.
package androidx.media3.datasource.cache;

import java.util.HashMap;
import java.util.Map;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        if (length == -1) return;
        while (cache.getCacheSpace() + length > maxBytes) {
            String oldest = null;
            long oldestTouch = Long.MAX_VALUE;
            Map<String, Long> touched = new HashMap<>();
            for (String k : cache.getKeys()) {
                if (k.equals(key)) continue;
                long last = 0;
                for (CacheSpan span : cache.getCachedSpans(k)) last = Math.max(last, span.lastTouchTimestamp);
                touched.put(k, last);
                if (last < oldestTouch) {
                    oldestTouch = last;
                    oldest = k;
                }
            }
            if (oldest == null) return;
            // Drops every span of the chosen key at once; Media3's evictor removes single spans,
            // least recently touched first.
            cache.removeResource(oldest);
        }
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan span) {
    }
}
