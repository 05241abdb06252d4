package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;

import java.io.IOException;

// Stand-in for media3's CacheDataSource under the name the download task uses: reads through the served (stand-in) CacheDataSource, so what is read lands in its cache.
public class CachingSource implements DataSource {
    public final DataSource cacheSource;

    public CachingSource(DataSource cacheSource) {
        this.cacheSource = cacheSource;
    }

    /**
     * SessionBuilder's form (media3's CacheDataSource over a cache, its upstream, a cache-file reader, a sink, a key
     * factory and flags): the served stand-in reads the cache's files itself, and writes what it reads from upstream
     * into the cache only when a sink is given.
     */
    public CachingSource(Cache cache, DataSource upstream, DataSource cacheReadSource, DataSink cacheWriteSink, CacheKeyFactory keyFactory, int flags) {
        this(new CacheDataSource(cache, upstream, upstream != null && cacheWriteSink != null, flags, keyFactory));
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return cacheSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return cacheSource.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return cacheSource.getUri();
    }

    @Override
    public void close() throws IOException {
        cacheSource.close();
    }
}
