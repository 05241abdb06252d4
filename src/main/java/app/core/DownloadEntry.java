package app.core;

import android.net.Uri;

/**
 * One kept download as the download index holds it: its id, address, state (0 queued, 2 downloading,
 * 3 completed, 4 failed, 5 removing, 7 restarting) and its progress.
 */
public final class DownloadEntry {
    public final String id;
    public final Uri uri;
    public final int state;
    public final Progress progress;

    public DownloadEntry(String id, Uri uri, int state, Progress progress) {
        this.id = id;
        this.uri = uri;
        this.state = state;
        this.progress = progress;
    }

    /** Bytes written so far, the content's length (-1 when unknown) and the percentage (-1 when unknown). */
    public static final class Progress {
        public final long bytesDownloaded;
        public final long contentLength;
        public final float percentage;

        public Progress(long bytesDownloaded, long contentLength) {
            this.bytesDownloaded = bytesDownloaded;
            this.contentLength = contentLength;
            this.percentage = contentLength > 0L ? bytesDownloaded * 100f / contentLength : -1.0f;
        }

        public float getPercent() {
            return percentage;
        }
    }

    /** The entry stands for its request (media3's Download.request), whose id it holds. */
    public DownloadEntry getRequest() {
        return this;
    }

    /** The request's own data (a kept track's JSON) when the index keeps it; null otherwise. */
    public byte[] data;

    /** The cache key the download is written under ("track:<id>" for a kept track); null for the address. */
    public String cacheKey;

    /** This download in another state and progress, with the same data and cache key. */
    public DownloadEntry with(int newState, Progress newProgress) {
        DownloadEntry entry = new DownloadEntry(id, uri, newState, newProgress);
        entry.data = data;
        entry.cacheKey = cacheKey;
        return entry;
    }
}
