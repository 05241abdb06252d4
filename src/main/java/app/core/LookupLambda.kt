package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the songs of a page's video entries (TrackMatcher2.mergeResults): ArtworkCoroutine kind 2, which first
 * matches them among one search for the page's title and artist, then searches the rest one by one
 * (PendingTrackMatch). A found song goes into merged, an entry the search answered without a match into
 * disambiguatedIds. The completion argument is unused.
 */
class LookupLambda(
    private val tracks: List<CacheKey2>,
    private val page: LoadParams,
    private val matcher: TrackMatcher2,
    private val merged: ConcurrentHashMap<String, CacheKey2>,
    private val disambiguatedIds: MutableSet<String>,
    private val albumInfo: TaggedFunction3,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ArtworkCoroutine(2, scope, matcher, merged, ArrayList(tracks), page, disambiguatedIds, albumInfo).run()
    }
}
