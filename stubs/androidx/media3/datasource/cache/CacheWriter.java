// Stand-in for androidx.media3.datasource.cache.CacheWriter (Media3): reads a DataSpec through a CacheDataSource
// to the end, so every byte of it lands in the cache.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

import java.io.IOException;

public final class CacheWriter {
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }

    private final CacheDataSource dataSource;
    private final DataSpec dataSpec;
    private final byte[] buffer;
    private final ProgressListener progressListener;
    private volatile boolean cancelled;

    public CacheWriter(CacheDataSource dataSource, DataSpec dataSpec, byte[] temporaryBuffer, ProgressListener progressListener) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.buffer = temporaryBuffer != null ? temporaryBuffer : new byte[128 * 1024];
        this.progressListener = progressListener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void cache() throws IOException {
        long total;
        long done = 0;
        try {
            total = dataSource.open(dataSpec);
            int n;
            while ((n = dataSource.read(buffer, 0, buffer.length)) != -1) {
                if (cancelled) throw new java.io.InterruptedIOException("cancelled");
                done += n;
                // Bytes read back from the cache also count as new in this stub, whereas Media3
                // skips ranges that are already cached and reports only newly cached bytes.
                if (progressListener != null) progressListener.onProgress(total, done, n);
            }
        } finally {
            dataSource.close();
        }
    }
}
