package app.core

import android.content.Context
import android.graphics.Bitmap
import androidx.media3.common.util.BitmapLoader
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withPermit

// The names ArtworkCoroutine.kt reads, over the tree's classes.

/** A track's stored lyrics with the label of where they were kept (ArtworkCoroutine kind 1). */
class Found(@JvmField val lines: LyricsResult, @JvmField val source: String)

/** The session artwork loader's service, environment and fallback loader under the names kind 0 reads. */
val ArtworkBitmapLoader.playbackService: Context get() = service
val ArtworkBitmapLoader.env: AetherEnv get() = provider
val ArtworkBitmapLoader.uriLoader: BitmapLoader get() = fallback

/** AetherEnv.trackArtworkBitmap under its compiled name, with the track id unboxed (null: no artwork). */
suspend fun AetherEnv.trackArtworkBitmap_hH_VSjs(trackId: String?, thumbnails: List<*>?): Bitmap? =
    trackId?.let { trackArtworkBitmap(TrackId(it), thumbnails.orEmpty().filterIsInstance<String>()) as? Bitmap }

/** A music API song's id (its key). */
val CacheKey2.id: String get() = key

/** A playlist page's id: the play context id the client sets to it. */
val LoadParams.playlistId: String? get() = contextKey

/** Whether the client sends an account's cookies. */
fun MusicRepository.isSignedIn(): Boolean = cookies() != null

/** A signed-in playlist's songs by entry id; no file shows the request, so it answers a failure (kind 2 then skips the step). */
@Suppress("UNUSED_PARAMETER")
fun MusicRepository.getPlaylistSongMap(playlistId: String): Result<Map<String, CacheKey2>> =
    Result.failure(UnsupportedOperationException("MusicRepository.getPlaylistSongMap has no body"))

/** A search narrowed by filter (its token, when it has one): the page of results, or the failure. */
suspend fun MusicRepository.getSongsContinuation(query: String, filter: SearchFilter): Result<SearchPage> {
    val answer = search(query, listOfNotNull(filter.param))
    val page = (answer as? ApiSuccess<*>)?.data as? SearchPage
    return if (page != null) Result.success(page) else Result.failure(IllegalStateException("search failed"))
}

/**
 * The songs of a page's video entries that kind 2's other steps did not match, each searched on its own with at
 * most as many at once as interval permits: a found song goes into cache, an entry the search answered without a
 * match into queued; a failed search leaves the entry unknown.
 */
class PendingTrackMatch(
    private val tracks: List<CacheKey2>,
    private val interval: SessionOwner,
    private val cache: ConcurrentHashMap<String, CacheKey2>,
    private val queued: MutableSet<String>,
    private val matcher: TrackMatcher2,
    private val albumInfo: TaggedFunction3,
    private val page: LoadParams,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            tracks.map { track ->
                async {
                    interval.withPermit {
                        when (val result = matcher.searchTracks(track, TrackMatcher2.artistsOf(albumInfo.invoke(track)), page.title ?: "")) {
                            is CacheHit -> cache[track.key] = result.track
                            NoMatchResult -> queued.add(track.key)
                            else -> Unit
                        }
                    }
                }
            }.awaitAll()
        }
    }
}
