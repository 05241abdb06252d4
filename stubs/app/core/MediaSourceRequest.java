package app.core;

import android.net.Uri;

import java.util.List;

// Stand-in for media3's MediaItem.LocalConfiguration under the name MediaQueueBuilder gives it: where the item loads
// from, the key it is cached under (PlayerScreenKt puts the stream's cache key here), its DRM, ads, stream keys,
// MIME type, subtitles and an image's duration.
public final class MediaSourceRequest {
    public final Uri uri;
    public final String customCacheKey;
    public final DrmHandler drmConfiguration;
    public final AdsSettings adsConfiguration;
    public final List streamKeys;
    public final String mimeType;
    public final DefaultTag subtitleConfigurations;
    public final long imageDurationMs;

    public MediaSourceRequest(Uri uri, String customCacheKey, DrmHandler drmConfiguration, AdsSettings adsConfiguration, List streamKeys,
            String mimeType, DefaultTag subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.customCacheKey = customCacheKey;
        this.drmConfiguration = drmConfiguration;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.mimeType = mimeType;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
