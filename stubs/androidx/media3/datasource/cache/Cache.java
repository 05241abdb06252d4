// Stand-in for androidx.media3.datasource.cache.Cache (Media3): keyed byte storage on disk.
package androidx.media3.datasource.cache;

import java.io.File;
import java.io.IOException;
import java.util.NavigableSet;
import java.util.Set;

public interface Cache {
    class CacheException extends IOException {
        public CacheException(String message) {
            super(message);
        }

        public CacheException(Throwable cause) {
            super(cause);
        }
    }

    NavigableSet<CacheSpan> getCachedSpans(String key);

    Set<String> getKeys();

    long getCacheSpace();

    /** Space for bytes of key starting at position; null when another writer holds it. */
    File startFile(String key, long position, long length) throws CacheException;

    void commitFile(File file, long length) throws CacheException;

    void removeResource(String key);

    boolean isCached(String key, long position, long length);

    long getCachedLength(String key, long position, long length);

    void setContentLength(String key, long length) throws CacheException;

    ContentMetadata getContentMetadata(String key);

    void release();
}
