package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Looks up the songs of a page's video entries, all at once: a found song goes into merged, an
 * entry the search answered without a match into disambiguatedIds. A failed search leaves the
 * entry unknown. The completion argument is unused.
 */
class LookupLambda(
    private val tracks: List<CacheKey2>,
    private val page: LoadParams,
    private val matcher: TrackMatcher2,
    private val merged: ConcurrentHashMap<String, CacheKey2>,
    private val disambiguatedIds: MutableSet<String>,
    private val albumInfo: (CacheKey2) -> List<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            tracks.map { track ->
                async {
                    when (val result = matcher.searchTracks(track, albumInfo(track), page.title ?: "")) {
                        is CacheHit -> merged[track.key] = result.track
                        NoMatchResult -> disambiguatedIds.add(track.key)
                        else -> Unit
                    }
                }
            }.awaitAll()
        }
    }
}
