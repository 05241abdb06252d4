// Stand-in for androidx.media3.datasource.cache.CacheSpan (Media3): one stored run of bytes of a key.
package androidx.media3.datasource.cache;

import java.io.File;

public class CacheSpan implements Comparable<CacheSpan> {
    public final String key;
    public final long position;
    public final long length;
    public final boolean isCached;
    public final File file;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long length, File file, long lastTouchTimestamp) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.isCached = file != null;
        this.file = file;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    @Override
    public int compareTo(CacheSpan other) {
        // Only positions are compared in this stub, whereas Media3 orders spans by key first.
        return Long.compare(position, other.position);
    }
}
