package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;

// Stand-in for media3's CacheDataSource under the name the download task uses: reads through the served (stand-in) CacheDataSource, so what is read lands in its cache.
public class CachingSource implements DataSource {
    public final DataSource cacheSource;

    public CachingSource(DataSource cacheSource) {
        this.cacheSource = cacheSource;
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
