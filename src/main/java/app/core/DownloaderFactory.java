package app.core;

import android.util.SparseArray;

import java.util.concurrent.Executor;

/**
 * What the download manager's worker makes its downloads from: the caching source factory that
 * writes into the kept cache, the executor they run on, and the downloads running now by key.
 */
public final class DownloaderFactory {
    public CachingSourceFactory builder;
    public Executor executor;
    public SparseArray<Object> entries;
}
