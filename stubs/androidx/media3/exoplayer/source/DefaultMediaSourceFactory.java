// Stand-in for androidx.media3.exoplayer.source.DefaultMediaSourceFactory (Media3): picks a DASH, HLS or
// progressive source by the item's MIME type, all reading through the given DataSource.Factory.
package androidx.media3.exoplayer.source;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * Chooses DASH, HLS or progressive by the item's MIME type alone, unlike Media3, which also infers
 * the type from the URI's extension when no MIME type is set.
 */
public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    private final DataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(Context context) {
        this(new DefaultDataSource.Factory(context));
    }

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        String mime = mediaItem.localConfiguration == null ? null : mediaItem.localConfiguration.mimeType;
        if ("application/dash+xml".equals(mime)) return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        if ("application/x-mpegURL".equals(mime)) return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
    }

    @Override
    public DefaultMediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        // The provider is ignored here, unlike Media3, which passes it to the sources it creates.
        return this;
    }

    @Override
    public DefaultMediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        return new int[] {0, 2, 4};
    }
}
