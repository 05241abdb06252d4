/*
 * Serves MediaDataSource reads for one cache entry whose key and total size are given at
 * construction. readAt answers each request from a single in-memory window. When a request misses
 * the window, it calls fillBuffer to reload the window starting at the requested offset, using a
 * fresh CacheDataSource that is closed again. close only drops the window, so a later read simply
 * refills it.
 */
package app.core;

import android.media.MediaDataSource;
import android.net.Uri;
import android.util.Log;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * {@link MediaDataSource} over a cache entry, read through a buffer of up to 512 KiB that is
 * refilled from the requested offset whenever a read falls outside it.
 */
public final class CachedMediaDataSource extends MediaDataSource {
    private static final CacheSourceDefaults Companion = new CacheSourceDefaults();
    public final byte[] buffer;
    /**
     * Start offset of the window, or -1 when no window is loaded. The window covers the offsets
     * bufferStart up to, but not including, bufferStart + bufferedLength.
     */
    public long bufferStart;
    public int bufferedLength;
    public final String cacheKey;
    public final Cache upstream;
    /**
     * Reported by getSize, and every read at or past it gets -1.
     */
    public final long totalSize;

    public CachedMediaDataSource(Cache dataSource, String str, long j) {
        // getClass throws a NullPointerException on a null key before any field is set.
        str.getClass();
        this.upstream = dataSource;
        this.cacheKey = str;
        this.totalSize = j;
        this.buffer = new byte[524288];
        this.bufferStart = -1L;
    }

    /**
     * bufferStart is set before reading. After a partial failure, the window therefore still
     * starts at j and holds whatever bytes arrived.
     */
    public final void fillBuffer(long j) {
        this.bufferStart = j;
        this.bufferedLength = 0;
        CacheDataSource reader = new CacheDataSource(this.upstream, null, 0);
        try {
            try {
                // The request is capped by the bytes left in the entry. With totalSize 600,000, a
                // fill at 100,000 asks for 500,000 bytes, while a fill at 0 asks for the full
                // 524,288.
                int i = (int) Math.min(0x80000L, this.totalSize - j);
                Map map = Collections.EMPTY_MAP;
                Uri uri = Uri.parse("cache://" + this.cacheKey);
                ValueChecks.requireSet(uri, "The uri must be set.");
                reader.open(new DataSpec(uri, 0L, 1, null, map, j, i, this.cacheKey, 0));
                // A single read may return fewer bytes than asked, so reads accumulate until the
                // request is met or read returns a negative count at end of input.
                while (this.bufferedLength < i) {
                    int i2 = reader.read(this.buffer, this.bufferedLength, i - this.bufferedLength);
                    if (i2 < 0) {
                        break;
                    }
                    this.bufferedLength += i2;
                }
            } catch (IOException exc) {
                // An I/O error is logged. Bytes read so far stay usable, and with zero bytes the
                // error is rethrown so it is not taken for end of stream.
                Log.w("AetherAutomix", "cache read of " + this.cacheKey + " at " + j + " stopped: " + exc.getMessage());
                if (this.bufferedLength == 0) {
                    throw new IllegalStateException("cache read of " + this.cacheKey + " at " + j + " failed", exc);
                }
            }
        } finally {
            try {
                reader.close();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override // android.media.MediaDataSource
    public synchronized void close() {
        // Only resets the window; the cache and key stay, so the source can still be read after
        // close.
        this.bufferStart = -1L;
        this.bufferedLength = 0;
    }

    @Override // android.media.MediaDataSource
    public long getSize() {
        return this.totalSize;
    }

    @Override // android.media.MediaDataSource
    public synchronized int readAt(long j, byte[] bArr, int i, int i2) {
        int min;
        bArr.getClass();
        // Offsets at or past totalSize return -1 without touching the window.
        if (j < this.totalSize) {
            synchronized (this) {
                if (j < 0) {
                    min = -1;
                } else if (i2 != 0) {
                    // Refills when there is no window, when the offset lies before the window, or
                    // when it lies at or past the window's end.
                    if (this.bufferStart < 0 || j < this.bufferStart || j >= this.bufferStart + this.bufferedLength) {
                        fillBuffer(j);
                    }
                    // A fill that loaded nothing is reported as end of stream (-1).
                    if (this.bufferedLength <= 0) {
                        min = -1;
                    } else {
                        int i3 = (int) (j - this.bufferStart);
                        // With a window starting at 1,000 and holding 524,288 bytes, a 4,096-byte
                        // read at 1,200 copies from index 200. A read at 525,000 copies only the
                        // 288 bytes left in the window, and readAt returns that shorter count.
                        min = Math.min(i2, this.bufferedLength - i3);
                        System.arraycopy(this.buffer, i3, bArr, i, min);
                    }
                } else {
                    min = 0;
                }
            }
            return min;
        }
        return -1;
    }
}
