package app.core;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Stand-in for media3's CacheDataSink as CacheWriteDataSource drives it: the bytes of the spec being written go into
// the cache's files, one segment (at most limit bytes) at a time. CacheWriteDataSource sets currentSpec, limit and
// totalWritten and moves position and totalWritten as it writes into output.
public final class CacheFileWriter {
    public final Cache cache;
    /** The longest segment when the spec asks for segments (flag 4). */
    public final long sliceSize;
    public DataSpec currentSpec;
    public long limit;
    public long totalWritten;
    public long position;
    public OutputStream output;
    private File file;

    public CacheFileWriter(Cache cache, long sliceSize) {
        this.cache = cache;
        this.sliceSize = sliceSize;
    }

    /** Starts the segment at the spec's position plus what is written so far. */
    public void openSegment(DataSpec spec) throws IOException {
        long length = spec.length == -1L ? -1L : Math.min(spec.length - totalWritten, limit);
        File segment = cache.startFile(spec.key, spec.position + totalWritten, length);
        if (segment == null) {
            throw new Cache.CacheException("another writer holds " + spec.key + " at " + (spec.position + totalWritten));
        }
        file = segment;
        output = new FileOutputStream(segment);
        position = 0L;
    }

    /** Ends the open segment: what it holds is committed to the cache, or dropped when it can't be flushed. */
    public void closeSegment() throws IOException {
        OutputStream stream = output;
        if (stream == null) {
            return;
        }
        File segment = file;
        output = null;
        file = null;
        boolean flushed = false;
        try {
            stream.flush();
            flushed = true;
        } finally {
            stream.close();
            if (flushed) {
                cache.commitFile(segment, position);
            } else {
                segment.delete();
            }
        }
    }
}
