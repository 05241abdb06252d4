package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.PageLoadLambda(
    selectedLyricsTrack: ActionEntry?,
    excludeTrack: TrackQueue,
    appContainer: AppContainer,
    relatedResults: MutableState<List<ActionEntry>>
) {
    // With no selected track, earlier results are cleared.
    if (selectedLyricsTrack == null) {
        relatedResults.value = emptyList()
        return
    }

    val excludedIds = excludeTrack.tracks.map { TrackId(it.trackId) }.toSet()
    // An id without ':' is compared whole against the player's source id.
    val trackId = selectedLyricsTrack.trackId
    // Tracks of the current source, or any track while online recommendations are off,
    // take their candidates from the queue and the kept cache entries.
    val useLocal = trackId.substringBefore(':', trackId) == appContainer.player.sourceId ||
        !appContainer.settings.onlineRecommendations.value

    val candidates: List<ActionEntry> = if (useLocal) {
        val queued = (appContainer.player.queue.value ?: emptyList()).map { it.track }
        val kept = appContainer.cache.entries.value.values
            .filter { it.status == CacheStatus.Kept }
            .map { it.track }
        // Queue and kept cache can hold the same track, so duplicates are merged.
        StringNormalizer.distinctTracks(queued + kept)
    } else {
        val source = appContainer.trackSources.forId(trackId) ?: appContainer.trackSources.fallback
        val related = source.related(selectedLyricsTrack)
        // A successful but empty related list falls through to a title and subtitle search on the
        // fallback source.
        if (related is Success && related.value.tracks.isNotEmpty()) {
            related.value.tracks
        } else {
            val query = (selectedLyricsTrack.title + " " + selectedLyricsTrack.subtitle).trim()
            // A blank title and subtitle skip the search entirely.
            if (query.isEmpty()) {
                emptyList()
            } else {
                val successAsyncUiState = appContainer.trackSources.fallback.search(query, null)
                if (successAsyncUiState is Success) {
                    successAsyncUiState.value.items.filterIsInstance<ActionEntry>()
                } else {
                    emptyList()
                }
            }
        }
    }

    if (candidates.isEmpty()) {
        relatedResults.value = emptyList()
        return
    }

    // If loading history or ranking throws, the unranked candidates are used instead.
    val ranked = runCatching {
        val playCounts = withContext(Dispatchers.IO) { appContainer.loadPlayCounts() }
        val recentPlays = withContext(Dispatchers.IO) { appContainer.loadRecentPlays() }
        val libraryTracks = appContainer.library.cachedTracks
            ?: withContext(Dispatchers.IO) { appContainer.loadLibraryTracks() }
        val profile = appContainer.recommender.buildProfile(playCounts, recentPlays, libraryTracks)
        val counts = playCounts.associate { TrackId(it.track.trackId) to it.count }
        val libraryIds = libraryTracks.map { TrackId(it.trackId) }.toSet()
        appContainer.recommender.rank(selectedLyricsTrack, candidates, excludedIds, profile, counts, libraryIds, 8)
    }.getOrElse {
        candidates
            .filter { it.trackId != selectedLyricsTrack.trackId && TrackId(it.trackId) !in excludedIds }
            .take(8)
    }

    relatedResults.value = ranked
}
