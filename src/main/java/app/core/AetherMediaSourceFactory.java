package app.core;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * The player's media sources: queued items load through the given factory (the service's cached,
 * resolving data-source chain), and a late, better copy of the playing song is loaded from the
 * copy's own address, under the copy's cache key so its bytes are cached apart from the first copy.
 */
public final class AetherMediaSourceFactory implements MediaSource.Factory {
    public final Context context;
    public final AetherEnv env;
    private final MediaSource.Factory upstream;

    public AetherMediaSourceFactory(Context context, AetherEnv env, MediaSource.Factory upstream) {
        this.context = context;
        this.env = env;
        this.upstream = upstream;
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        return upstream.createMediaSource(mediaItem);
    }

    /** A source for item that reads the late copy: its URL, its manifest kind and its cache key. */
    public MediaSource copySource(StreamInfo copy, MediaItem item) {
        String mime;
        switch (copy.manifest) {
            case DASH:
                mime = "application/dash+xml";
                break;
            case HLS:
                mime = "application/x-mpegURL";
                break;
            default:
                mime = copy.mimeType;
                break;
        }
        MediaItem copyItem = item.buildUpon()
                .setUri(copy.url)
                .setMimeType(mime)
                .setCustomCacheKey(copy.cacheKey)
                .build();
        return upstream.createMediaSource(copyItem);
    }

    @Override
    public AetherMediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        upstream.setDrmSessionManagerProvider(drmSessionManagerProvider);
        return this;
    }

    @Override
    public AetherMediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        upstream.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        return upstream.getSupportedTypes();
    }
}
