package app.core;

import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InterruptedIOException;

// Stand-in for media3's CacheWriter under the name the download task uses: reads one item through the caching source to its end, so it lands in the cache, telling the tracker each chunk; a raised canceled flag stops it.
public final class DataWriter {
    public final CachingSource source;
    public final DataSpec item;
    public final byte[] buffer;
    public final ProgressTracker tracker;
    public volatile boolean canceled;

    public DataWriter(CachingSource source, DataSpec item, byte[] buffer, ProgressTracker tracker) {
        this.source = source;
        this.item = item;
        this.buffer = buffer != null ? buffer : new byte[128 * 1024];
        this.tracker = tracker;
    }

    public void write() throws SourceReadException, InterruptedIOException {
        long done = 0;
        try {
            long total = source.open(item);
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) {
                if (canceled) {
                    throw new InterruptedIOException("canceled");
                }
                done += n;
                if (tracker != null) {
                    tracker.onProgress(total, done, n);
                }
            }
        } catch (InterruptedIOException e) {
            throw e;
        } catch (IOException e) {
            throw new SourceReadException(e);
        } finally {
            try {
                source.close();
            } catch (IOException ignored) {
                // Closing after a failed read changes nothing that was cached.
            }
        }
    }
}
