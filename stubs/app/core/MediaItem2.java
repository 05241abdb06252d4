package app.core;

import androidx.media3.common.MediaMetadata;

// Stand-in for media3's MediaItem as MediaQueueBuilder (its Builder) makes it: an id, the clipped part, where it loads
// from (null without a uri), its live settings, metadata and request metadata. EMPTY is a new builder's item.
public final class MediaItem2 {
    public static final MediaItem2 EMPTY = new MediaQueueBuilder().build();

    public final String mediaId;
    public final ExtractorFactory clippingConfiguration;
    public final MediaSourceRequest localConfiguration;
    public final o14 liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final SourceConfig requestMetadata;

    public MediaItem2(String mediaId, ExtractorFactory clippingConfiguration, MediaSourceRequest localConfiguration, o14 liveConfiguration,
            MediaMetadata mediaMetadata, SourceConfig requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
