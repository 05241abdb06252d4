package app.core;

import android.net.Uri;

import java.util.List;

// Stand-in for media3's MediaItem.LocalConfiguration under its raw name: where an item loads from (uri), its MIME
// type, DRM (m14), ads, stream keys, cache key, subtitles (an xl5) and an image's duration.
public final class p14 {
    public final Uri uri;
    public final String mimeType;
    public final m14 drmConfiguration;
    public final Object adsConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final xl5 subtitleConfigurations;
    public final long imageDurationMs;

    public p14(Uri uri, String mimeType, m14 drmConfiguration, Object adsConfiguration, List streamKeys, String customCacheKey,
               xl5 subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
