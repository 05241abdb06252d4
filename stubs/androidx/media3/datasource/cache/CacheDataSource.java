// Stand-in for androidx.media3.datasource.cache.CacheDataSource (Media3): serves cached bytes from a Cache and
// reads the rest from upstream, writing what it reads into the cache unless its write sink is null.
package androidx.media3.datasource.cache;

import android.net.Uri;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class CacheDataSource implements DataSource {
    /**
     * Nothing in this stub reads this flag, while Media3 waits for a span that another writer
     * holds when the flag is set.
     */
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;
    public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 1 << 2;

    /** Marks that reads are written into the cache (the default). */
    static final DataSink.Factory CACHE_WRITE = () -> null;

    private final Cache cache;
    private final DataSource upstream;
    private final boolean writing;
    private final int flags;
    private final CacheKeyFactory keyFactory;

    private DataSpec spec;
    private String key;
    private long position;
    private long remaining;
    private boolean ignoreCache;
    private boolean readingUpstream;
    private RandomAccessFile spanFile;
    private long spanEnd;
    private boolean upstreamOpen;
    private File writeFile;
    private FileOutputStream writeOut;
    private long writeStart;
    private long written;

    /** With no upstream, only what the cache holds is read, and nothing is written to it. */
    public CacheDataSource(Cache cache, DataSource upstream, int flags) {
        this(cache, upstream, upstream != null, flags, CacheKeyFactory.DEFAULT);
    }

    public CacheDataSource(Cache cache, DataSource upstream) {
        this(cache, upstream, 0);
    }

    public CacheDataSource(Cache cache, DataSource upstream, boolean writing, int flags, CacheKeyFactory keyFactory) {
        this.cache = cache;
        this.upstream = upstream;
        this.writing = writing;
        this.flags = flags;
        this.keyFactory = keyFactory != null ? keyFactory : CacheKeyFactory.DEFAULT;
    }

    public Cache getCache() {
        return cache;
    }

    public CacheKeyFactory getCacheKeyFactory() {
        return keyFactory;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        spec = dataSpec;
        key = keyFactory.buildCacheKey(dataSpec);
        position = dataSpec.position;
        ignoreCache = (flags & FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS) != 0 && dataSpec.length == -1;
        long contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(key));
        if (dataSpec.length != -1) {
            remaining = dataSpec.length;
        } else if (contentLength != -1) {
            remaining = contentLength - position;
            if (remaining < 0) throw new IOException("Position past the end of " + key);
        } else {
            remaining = -1;
        }
        long opened = openNext();
        if (remaining == -1 && readingUpstream && opened != -1) remaining = opened;
        return remaining;
    }

    private long openNext() throws IOException {
        if (!ignoreCache) {
            try {
                // Cached spans are found only when the cache is a SimpleCache, so any other Cache
                // is always read from upstream; Media3 looks spans up through the Cache interface
                // itself.
                CacheSpan span = cache instanceof SimpleCache ? ((SimpleCache) cache).spanAt(key, position) : null;
                if (span != null && span.file != null && span.file.exists()) {
                    spanFile = new RandomAccessFile(span.file, "r");
                    spanFile.seek(position - span.position);
                    spanEnd = span.position + span.length;
                    readingUpstream = false;
                    return spanEnd - position;
                }
            } catch (IOException e) {
                onCacheError(e);
            }
        }
        if (upstream == null) throw new IOException(key + " is not cached at " + position + " and there is no upstream");
        readingUpstream = true;
        long length = upstream.open(spec.buildUpon().setPosition(position).setLength(remaining).build());
        upstreamOpen = true;
        if (length != -1 && spec.length == -1 && writing && !ignoreCache) {
            try {
                cache.setContentLength(key, position + length);
            } catch (IOException e) {
                onCacheError(e);
            }
        }
        if (writing && !ignoreCache) {
            try {
                writeFile = cache.startFile(key, position, length);
                if (writeFile != null) {
                    writeOut = new FileOutputStream(writeFile);
                    writeStart = position;
                    written = 0;
                }
            } catch (IOException e) {
                onCacheError(e);
            }
        }
        return length;
    }

    private void onCacheError(IOException e) throws IOException {
        if ((flags & FLAG_IGNORE_CACHE_ON_ERROR) == 0) throw e;
        ignoreCache = true;
        abandonWrite();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (remaining == 0) return -1;
        int want = remaining == -1 ? length : (int) Math.min(length, remaining);
        int n;
        if (readingUpstream) {
            n = upstream.read(buffer, offset, want);
            if (n == -1) {
                finishWrite(true);
                return -1;
            }
            if (writeOut != null) {
                try {
                    writeOut.write(buffer, offset, n);
                    written += n;
                } catch (IOException e) {
                    onCacheError(e);
                }
            }
        } else {
            want = (int) Math.min(want, spanEnd - position);
            n = spanFile.read(buffer, offset, want);
            if (n == -1 || position + Math.max(n, 0) >= spanEnd) {
                if (n == -1) n = 0;
                spanFile.close();
                spanFile = null;
                if (n == 0) {
                    if (remaining == 0) return -1;
                    openNext();
                    return read(buffer, offset, length);
                }
                position += n;
                if (remaining != -1) remaining -= n;
                if (remaining != 0) openNext();
                return n;
            }
        }
        position += n;
        if (remaining != -1) remaining -= n;
        return n;
    }

    private void finishWrite(boolean reachedEnd) throws IOException {
        if (writeOut == null) return;
        try {
            writeOut.close();
            writeOut = null;
            if (written > 0) {
                cache.commitFile(writeFile, written);
                if (reachedEnd && spec.length == -1) cache.setContentLength(key, writeStart + written);
            } else {
                abandonWrite();
            }
        } catch (IOException e) {
            onCacheError(e);
        }
        writeFile = null;
    }

    private void abandonWrite() {
        if (writeOut != null) {
            try {
                writeOut.close();
            } catch (IOException ignored) {
            }
            writeOut = null;
        }
        if (writeFile != null) {
            if (cache instanceof SimpleCache) ((SimpleCache) cache).abandonFile(key, writeFile);
            else writeFile.delete();
            writeFile = null;
        }
    }

    @Override
    public Uri getUri() {
        if (readingUpstream && upstreamOpen) {
            Uri uri = upstream.getUri();
            if (uri != null) return uri;
        }
        return spec == null ? null : spec.uri;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // A null upstream is called here as is, whereas Media3 puts a placeholder source in its
        // place when none is given.
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        try {
            finishWrite(remaining == 0);
            if (spanFile != null) {
                spanFile.close();
                spanFile = null;
            }
        } finally {
            if (upstreamOpen) {
                upstreamOpen = false;
                upstream.close();
            }
        }
    }

    public static final class Factory implements DataSource.Factory {
        private Cache cache;
        private DataSource.Factory upstreamFactory;
        private DataSink.Factory writeSinkFactory = CACHE_WRITE;
        private CacheKeyFactory keyFactory = CacheKeyFactory.DEFAULT;
        private int flags;

        public Factory setCache(Cache cache) { this.cache = cache; return this; }
        public Factory setUpstreamDataSourceFactory(DataSource.Factory factory) { this.upstreamFactory = factory; return this; }
        public Factory setCacheWriteDataSinkFactory(DataSink.Factory factory) { this.writeSinkFactory = factory; return this; }
        public Factory setCacheKeyFactory(CacheKeyFactory keyFactory) { this.keyFactory = keyFactory; return this; }
        public Factory setFlags(int flags) { this.flags = flags; return this; }

        public Cache getCache() {
            return cache;
        }

        @Override
        public CacheDataSource createDataSource() {
            if (cache == null) throw new IllegalStateException("No cache set");
            // A missing upstream factory throws here, while Media3 builds a source that reads only
            // from the cache.
            if (upstreamFactory == null) throw new IllegalStateException("No upstream set");
            return new CacheDataSource(cache, upstreamFactory.createDataSource(), writeSinkFactory != null, flags, keyFactory);
        }
    }
}
