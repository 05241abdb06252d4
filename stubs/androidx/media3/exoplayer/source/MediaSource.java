// Stand-in for androidx.media3.exoplayer.source.MediaSource (Media3): what the player loads one item from.
package androidx.media3.exoplayer.source;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public interface MediaSource {
    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);

        Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider);

        Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy);

        int[] getSupportedTypes();
    }

    /** Told how far loading got. */
    interface LoadListener {
        /** The data opened and its first bytes arrived: playback can start. */
        void onStarted();

        void onProgress(long bytesLoaded, long bytesTotal);

        /** The stream's header named its audio format (what media3's extractor hands the renderer). */
        default void onFormat(Format format) {
        }

        /** The stream's header gave its length (C.TIME_UNSET when it did not). */
        default void onDuration(long durationMs) {
        }
    }

    MediaItem getMediaItem();

    /**
     * Reads the item's data through its data sources to the end, blocking (the player calls it off the
     * main thread), so resolving, caching and the network calls happen. The decoded sound would go to
     * the audio device, which this stand-in does not rebuild. Returns the number of bytes read.
     */
    long load(LoadListener listener) throws IOException;

    /** Stops a load in progress. */
    void cancelLoad();
}
