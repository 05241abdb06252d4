/*
 * Acts as a Media3 MediaSource.Factory that intercepts items whose URI yields a video id and
 * returns a deferred source for them, which resolves the real source later on an IO coroutine
 * scope. Every other item goes straight to the wrapped DefaultMediaSourceFactory. Resolution tries
 * three things in turn: a kept local file, then the offline cache, then a stream lookup in the
 * store. A found stream becomes a progressive, DASH or HLS source, read through an HTTP factory
 * that carries the stream's headers and routes calls through the store.
 */
package app.core

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.aether.player.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class MediaSourceFactory(
    service: PlaybackService,
    val store: StreamStore,
    val fallback: DefaultMediaSourceFactory,
) : MediaSource.Factory {
    val context: Context = service
    /**
     * SupervisorJob keeps one failed resolution from cancelling the scope, so later items can
     * still resolve on it.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val uri = mediaItem.localConfiguration?.uri
        if (uri != null) {
            // A URI with no video id returns null here and falls through to the fallback factory.
            val id = videoIdOf(uri)
            if (id != null) {
                // The actual source is resolved lazily on the factory's scope.
                return DeferredMediaSource(mediaItem, scope) { resolveSource(id, mediaItem) }
            }
        }
        return fallback.createMediaSource(mediaItem)
    }

    /**
     * The provider is neither stored nor passed to the fallback, and returning this keeps builder
     * chaining working.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory = this

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory = this

    /**
     * Only the fallback's supported types are reported, even though DASH and HLS sources are also
     * built here.
     */
    override fun getSupportedTypes(): IntArray = fallback.supportedTypes

    suspend fun resolveSource(id: String, item: MediaItem): MediaSource {
        val fileUri = store.keptFile(VideoId(id))
        if (fileUri != null) {
            // Clearing the MIME type leaves the format to be detected from the kept file rather
            // than taken from the item.
            return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                .createMediaSource(item.buildUpon().setUri(fileUri).setMimeType(null).build())
        }
        // An item that is already cached is handed to the fallback unchanged.
        if (OfflineCache.isCached(context, id)) {
            return fallback.createMediaSource(item)
        }
        // Any result other than FoundStream falls back to the default factory with the original
        // item.
        return when (val result = store.stream(VideoId(id), StreamPurpose.LISTEN, mediaRefOf(item))) {
            is FoundStream -> {
                val stream = result.source
                // A found stream whose format is NONE also falls back, which keeps createSource
                // from reaching its throwing branch.
                if (stream.format == StreamKind.NONE) {
                    fallback.createMediaSource(item)
                } else {
                    createSource(stream, item)
                }
            }
            else -> fallback.createMediaSource(item)
        }
    }

    fun createSource(stream: StreamInfo, item: MediaItem): MediaSource {
        val url = stream.url
        // Each format gets its own factory and an explicit MIME type, except progressive, which
        // clears it. Any other format throws.
        return when (stream.format) {
            StreamKind.PROGRESSIVE -> ProgressiveMediaSource.Factory(createDataSourceFactory(stream))
                .createMediaSource(item.buildUpon().setUri(url).setMimeType(null).build())
            StreamKind.DASH -> DashMediaSource.Factory(createDataSourceFactory(stream))
                .createMediaSource(item.buildUpon().setUri(url).setMimeType("application/dash+xml").build())
            StreamKind.HLS -> HlsMediaSource.Factory(createDataSourceFactory(stream))
                .createMediaSource(item.buildUpon().setUri(url).setMimeType("application/x-mpegURL").build())
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The playing song's late, better copy, as the playback service carries it in: a source for its stream. */
    fun copySource(copy: StreamInfo, item: MediaItem): MediaSource = createSource(copy, item)

    /**
     * A new HTTP factory is built on each call, so each source carries its own stream's headers.
     */
    fun createDataSourceFactory(stream: StreamInfo): DefaultDataSource.Factory {
        val httpFactory = HttpSourceFactory(StoreCallFactory(store))
        httpFactory.setHeaders(stream.headers)
        return DefaultDataSource.Factory(context, httpFactory)
    }
}
