// Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaSource (Media3): one media file read from its URI
// through a DataSource.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.io.InterruptedIOException;

public class ProgressiveMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private volatile boolean cancelled;

    public ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public long load(LoadListener listener) throws IOException {
        cancelled = false;
        MediaItem.LocalConfiguration config = mediaItem.localConfiguration;
        if (config == null) throw new IOException("No URI for " + mediaItem.mediaId);
        DataSpec spec = new DataSpec.Builder().setUri(config.uri).setKey(config.customCacheKey).build();
        DataSource source = dataSourceFactory.createDataSource();
        long read = 0;
        try {
            long total = source.open(spec);
            byte[] buffer = new byte[64 * 1024];
            boolean started = false;
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) {
                if (cancelled) throw new InterruptedIOException("cancelled");
                read += n;
                if (!started) {
                    started = true;
                    listener.onStarted();
                }
                listener.onProgress(read, total);
            }
            if (!started) listener.onStarted();
        } finally {
            source.close();
        }
        return read;
    }

    @Override
    public void cancelLoad() {
        cancelled = true;
    }

    /** Also the DASH and HLS factories' base: they differ only in the source they make and the type they support. */
    public static class Factory implements MediaSource.Factory {
        protected final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {4};
        }
    }
}
