package app.core

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Call

/*
 * The names MediaSourceFactory (the player's media sources) reads, on the tree's classes: its stream store is the
 * playback service's environment, a video id a track id, a stream purpose a fetch mode; the playback service names
 * the factory AetherMediaSourceFactory.
 */
typealias AetherMediaSourceFactory = MediaSourceFactory
typealias StreamStore = AetherEnv
typealias VideoId = TrackId
typealias StreamPurpose = FetchMode
typealias HttpSourceFactory = OkHttpDataSource.Factory

/** The kinds of stream a factory makes a source for: NONE, a plain file (PROGRESSIVE), a DASH or an HLS manifest. */
enum class StreamKind { NONE, PROGRESSIVE, DASH, HLS }

/** A stream's kind: without a manifest it is a plain file. */
val StreamInfo.format: StreamKind
    get() = when (manifest) {
        ManifestType.DASH -> StreamKind.DASH
        ManifestType.HLS -> StreamKind.HLS
        else -> StreamKind.PROGRESSIVE
    }

/** The track id of a queued item's address (aether://track/<id>), or null for any other address. */
fun videoIdOf(uri: Uri): String? = TrackSerializer.trackIdFromUri(uri)

/** The track a queued item carries, for the stream lookup (null: the store looks the id up). */
fun mediaRefOf(item: MediaItem): Track? = item.toSong()

/** The store's HTTP client, which the streams are fetched with. */
fun StoreCallFactory(store: StreamStore): Call.Factory = store.http

/** Sends the stream's own request headers with each request. */
fun HttpSourceFactory.setHeaders(headers: Map<String, String>): HttpSourceFactory = setDefaultRequestProperties(headers)

/** Whether the track is fully held in the kept cache. */
object OfflineCache {
    fun isCached(context: Context, id: String): Boolean = MediaRegistry.INSTANCE.isCached(context, id)
}

/**
 * A source whose real source is resolved when the player first loads it: the resolution runs on the factory's
 * scope, and the load waits for it on the player's loading thread.
 */
class DeferredMediaSource(
    private val mediaItem: MediaItem,
    private val scope: CoroutineScope,
    private val resolve: suspend () -> MediaSource,
) : MediaSource {
    @Volatile
    private var resolved: MediaSource? = null

    override fun getMediaItem(): MediaItem = mediaItem

    override fun load(listener: MediaSource.LoadListener): Long {
        val source = resolved ?: runBlocking { scope.async { resolve() }.await() }.also { resolved = it }
        return source.load(listener)
    }

    override fun cancelLoad() {
        resolved?.cancelLoad()
    }
}
