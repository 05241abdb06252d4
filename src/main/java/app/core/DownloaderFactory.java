package app.core;

import android.util.SparseArray;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheWriter;

import java.util.concurrent.Executor;

/**
 * What the download manager's worker makes its downloads from: the caching source factory that
 * writes into the kept cache, the executor they run on, and downloader kinds by content type (only
 * single-file downloads are made, so none is registered).
 */
public final class DownloaderFactory {
    public CachingSourceFactory builder;
    public Executor executor;
    public SparseArray<Object> entries;

    /** A writer that reads the download's whole address through the caching source into the cache. */
    public CacheWriter createDownloader(DownloadEntry download, CacheWriter.ProgressListener listener) {
        DataSpec spec = new DataSpec.Builder().setUri(download.uri).setKey(download.cacheKey).build();
        return new CacheWriter(builder.createDataSource(), spec, null, listener);
    }
}
