package app.core;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;

import java.io.IOException;
import java.util.Objects;

// Stand-in for media3's CacheDataSink as SessionBuilder makes it over a cache: what it is given lands in the cache's
// files through a CacheFileWriter, in segments of at most 5 MiB when the spec asks for segments (flag 4); a spec of
// unknown length with flag 2 is not written.
public final class CacheSink implements DataSink {
    public final CacheFileWriter writer;

    public CacheSink(Cache cache) {
        this.writer = new CacheFileWriter(cache, 5_242_880L);
    }

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        Objects.requireNonNull(dataSpec.key);
        if (dataSpec.length == -1L && (dataSpec.flags & 2) == 2) {
            writer.currentSpec = null;
            return;
        }
        writer.currentSpec = dataSpec;
        writer.limit = (dataSpec.flags & 4) == 4 ? writer.sliceSize : Long.MAX_VALUE;
        writer.totalWritten = 0L;
        writer.openSegment(dataSpec);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        DataSpec spec = writer.currentSpec;
        if (spec == null) {
            return;
        }
        int written = 0;
        while (written < length) {
            if (writer.position == writer.limit) {
                writer.closeSegment();
                writer.openSegment(spec);
            }
            int chunk = (int) Math.min(length - written, writer.limit - writer.position);
            writer.output.write(buffer, offset + written, chunk);
            written += chunk;
            writer.position += chunk;
            writer.totalWritten += chunk;
        }
    }

    @Override
    public void close() throws IOException {
        if (writer.currentSpec != null) {
            writer.closeSegment();
        }
    }
}
