/*
 * Runs one of four background tasks chosen by kind: an artwork lookup across several fallback
 * sources, a lyrics lookup that caches hits and misses, a track-matching pass that fills a shared
 * cache, or a stream of animator scale readings. The untyped slots are cast differently in each
 * branch. The constructor or caller must put values in exactly the slots the chosen branch reads,
 * or run fails with a cast error.
 */
package app.core

import android.database.ContentObserver as MediaObserver
import app.core.ArtworkBitmapLoader as ResultValue
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import app.aether.player.PlaybackService
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Suspend body shared by several background tasks; [kind] selects the task and
 * the remaining slots hold the values that task works on.
 */
class ArtworkCoroutine(
    val kind: Byte,
    var scope: Any? = null,
    var name: Any? = null,
    var list: Any? = null,
    var bytes: Any? = null,
    var resolver: Any? = null,
    val first: Any? = null,
    val second: Any? = null,
) {
    /**
     * Layout for the observer task: observer in name, channel in list, uri in first and context in
     * second; scope is left null and must be set to a FlowCollector before run.
     */
    constructor(resolver: ContentResolver, uri: Uri, observer: MediaObserver, channel: ReceiveChannel<*>, context: Context) :
        this(3, name = observer, list = channel, resolver = resolver, first = uri, second = context)

    internal constructor(track: Track, repository: LyricsRepository) : this(1, first = track, second = repository)

    /**
     * Any kind other than 0, 1 or 2 runs the observer task, so the secondary constructor's kind 3
     * lands here.
     */
    suspend fun run(): Any? = when (kind.toInt()) {
        0 -> artworkForMetadata()
        1 -> lyricsForTrack()
        2 -> mergeTracks()
        else -> observeAnimatorScale()
    }

    /**
     * Tries sources in a fixed order and returns the first bitmap found: decoded raw bytes, env
     * track artwork from name and list, env and then local artwork for the media id, and finally
     * the content uri.
     */
    private suspend fun artworkForMetadata(): Any? {
        val mediaId = first as Uri?
        val contentUri = second as Uri?
        val service = resolver as ResultValue
        val unsafe = service.playbackService as PlaybackService
        val env = service.env as AetherEnv
        (bytes as ByteArray?)?.let { raw -> ResultValue.decodeBitmap(raw)?.let { return ResultValue.toArtwork(it) } }
        env.trackArtworkBitmap_hH_VSjs(name as String?, list as List<*>?)?.let { return ResultValue.toArtwork(it) }
        mediaId?.let { id ->
            env.artworkBitmap(id)?.let { return ResultValue.toArtwork(it) }
            ResultValue.loadLocalBitmap(unsafe, id)?.let { return ResultValue.toArtwork(it) }
        }
        if (contentUri == null) {
            Diagnostics.log("No artwork available for metadata")
            return null
        }
        // A null scheme equals neither string, so such a uri skips the local load and goes
        // straight to env.
        if (contentUri.scheme.equals("content") || contentUri.scheme.equals("file")) {
            ResultValue.loadLocalBitmap(unsafe, contentUri)?.let { return ResultValue.toArtwork(it) }
        }
        env.artworkBitmap(contentUri)?.let { return ResultValue.toArtwork(it) }
        // Any exception from the loader or its blocking get becomes null, so this last source can
        // only yield a miss.
        val loaded = runCatching { (service.uriLoader as UriDataLoader).loadUri(contentUri).get() as Bitmap? }.getOrNull()
        loaded?.let { return ResultValue.toArtwork(it) }
        Diagnostics.log("No artwork available for metadata")
        return null
    }

    /**
     * Checks the shared cache under the repository mutex and loads only when the track id was
     * never seen.
     */
    private suspend fun lyricsForTrack(): Any? {
        val track = first as Track
        val repository = second as LyricsRepository
        val id = track.trackId
        repository.mutex.withLock {
            // containsKey separates a stored null, an earlier miss that returns null without
            // reloading, from an id never tried.
            if (repository.keptLyrics.containsKey(id)) {
                return repository.keptLyrics[id]?.let { Found(it, repository.sourceLabel(track)) }
            }
        }
        // A failed load is remembered as a miss.
        val lyrics = runCatching { repository.loadLyrics(track) }.getOrNull()
        repository.mutex.withLock { repository.keptLyrics[id] = lyrics }
        return lyrics?.let { Found(it, repository.sourceLabel(track)) }
    }

    /**
     * Fills cache for songs in bytes in three stages: the playlist song map, then one search, then
     * a background match for any still missing.
     */
    private suspend fun mergeTracks(): Any? {
        val matcher = name as TrackMatcher2
        val api = matcher.service
        val params = resolver as LoadParams
        val cache = list as ConcurrentHashMap<String, CacheKey2>
        val queued = first as ConcurrentHashMap.KeySetView<String, Boolean>
        val provider = second as TaggedFunction3
        // Songs already cached or queued by another run are skipped, so each id is worked on once.
        var missing: List<CacheKey2> = (bytes as ArrayList<CacheKey2>).filter {
            !cache.containsKey(it.id) && !queued.contains(it.id)
        }
        val playlistId = params.playlistId
        // The playlist map is only asked when a playlist id exists and the api reports a signed-in
        // user.
        if (missing.isNotEmpty() && playlistId != null && api.isSignedIn()) {
            val songMapSongs = api.getPlaylistSongMap(playlistId).getOrNull()
            songMapSongs?.let { songMap ->
                missing.forEach { song -> songMap[song.id]?.let { cache[song.id] = it } }
            }
            missing = missing.filter { !cache.containsKey(it.id) }
        }
        if (missing.isNotEmpty()) {
            // A null title is dropped, so a title "A" with a first artist named "B" gives "A B",
            // and a missing title gives "B". The artist run's shown name is its id (its name is the browse id).
            val query = listOfNotNull(params.title, params.artists.firstOrNull()?.id).joinToString(" ")
            // Only search items that are CacheKey2 are candidates; a failed search leaves every
            // song missing for the next stage.
            val continuationPage = api.getSongsContinuation(query, SearchFilter.SONGS).getOrNull()
            if (continuationPage != null) {
                val continuationTracks = continuationPage.items.filterIsInstance<CacheKey2>()
                missing.forEach { song ->
                    val artists = provider.invoke(song)
                    TrackMatcher2.bestMatch(song.title, artists, song.duration, song.explicit, continuationTracks, params.title)
                        ?.let { cache[song.id] = it }
                }
            }
            missing = missing.filter { !cache.containsKey(it.id) }
        }
        // coroutineScope suspends run until the PendingTrackMatch work and its children finish.
        if (missing.isNotEmpty()) {
            val interval = SessionOwner(4)
            coroutineScope(PendingTrackMatch(missing, interval, cache, queued, matcher, provider, params))
        }
        return Unit
    }

    /**
     * Emits one scale reading per channel signal until the channel closes or the coroutine is
     * cancelled.
     */
    private suspend fun observeAnimatorScale(): Any? {
        val observer = name as MediaObserver
        val resolver = resolver as ContentResolver
        val uri = first as Uri
        val channel = list as ReceiveChannel<*>
        val service = second as Context
        val flow = scope as FlowCollector<Float>
        // With notifyForDescendants false, only changes to this exact uri are reported.
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Every change signal re-reads the current animator duration scale.
            for (ignored in channel) {
                // A missing setting reads as 1f.
                flow.emit(Settings.Global.getFloat(service.contentResolver, "animator_duration_scale", 1f))
            }
        } finally {
            // The finally block unregisters the observer on close, cancellation or a failed emit.
            resolver.unregisterContentObserver(observer)
        }
        return Unit
    }
}
