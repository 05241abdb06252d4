/*
 * Holds one cache entry's version, key, byte size, offsets array, timestamp and enabled flag, all
 * set once by the constructor.
 */
package app.core;

public final class CacheEntryInfo {
    public final int version;
    public final String key;
    public final long sizeBytes;
    public final long[] offsets;
    public final long timestamp;
    public final boolean enabled;

    public CacheEntryInfo(int i, String str, long j, long[] jArr, long j2, boolean z) {
        // Null-checks the key, so a null str fails here; the offsets array reference is stored as
        // passed.
        str.getClass();
        this.version = i;
        this.key = str;
        this.sizeBytes = j;
        this.offsets = jArr;
        this.timestamp = j2;
        this.enabled = z;
    }
}
