package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

// Stand-in for media3's ProgressiveMediaSource as PlayerScreenKt makes it inline for its video stream: the item (its
// address and cache key) read through the data source factory; the extractors, DRM, load error policy and loading
// interval it is given are kept, the stand-in player reads the item whole.
public final class SourceBuilder extends ProgressiveMediaSource {
    public final TrackerCallback extractorFactory;
    public final DrmSessionHolder drmSessionManager;
    public final DefaultLoadErrorPolicy loadErrorPolicy;
    public final int continueLoadingCheckIntervalBytes;

    public SourceBuilder(MediaItem2 item, DataSource.Factory dataSourceFactory, TrackerCallback extractorFactory, DrmSessionHolder drmSessionManager,
                         DefaultLoadErrorPolicy loadErrorPolicy, int continueLoadingCheckIntervalBytes, Object unused) {
        super(new MediaItem.Builder().setMediaId(String.valueOf(item.mediaId)).setUri(item.localConfiguration.uri)
                .setCustomCacheKey(item.localConfiguration.customCacheKey).build(), dataSourceFactory);
        this.extractorFactory = extractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
