/*
 * Fills relatedResults with up to 8 tracks related to the selected track. Candidates come from one
 * of two places: the queue plus kept downloads, or the track's data source. The source path falls
 * back to a title search when it finds no related tracks. The candidates are then ranked against
 * play history and favorites. If any part of the ranking fails, a plain filtered list is used
 * instead.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.PageLoadLambda(
    selectedLyricsTrack: Track?,
    excludeTrack: CurrentTrackHolder,
    appContainer: AppContainer,
    relatedResults: SettableValue
) {
    // With no selected track, the results are cleared and nothing is loaded.
    if (selectedLyricsTrack == null) {
        relatedResults.value = emptyList<Track>()
        return
    }

    // IDs already in the queue are passed on to the ranker and to the fallback filter.
    val excludedIds = (excludeTrack.queue as List<Track>).map { it.trackId }.toSet()
    val trackId = selectedLyricsTrack.trackId
    // Tracks of the current source, or any track while online recommendations are off,
    // take their candidates from the queue and the kept cache entries.
    val useLocal = trackId.substringBefore(':', trackId) == appContainer.network.sourceId ||
        !(appContainer.radio.enabled.state.value as Boolean)

    val candidates: List<Track> = if (useLocal) {
        val queued = (appContainer.network.tracks.value as List<Track>? ?: emptyList())
        val kept = (appContainer.downloadManager.downloadState.value as Map<TrackId, DownloadInfo>).values
            .filter { it.status == DownloadState.Kept }
            .map { it.track }
        StringNormalizer.distinctTracks(queued + kept) as List<Track>
    } else {
        // When no source matches the track ID, the main source is used.
        val source = appContainer.dataSources.forTrack(trackId) ?: appContainer.dataSources.mainSource
        val related = source.related(selectedLyricsTrack)
        if (related is Success<*> && (related.value as TrackPage).tracks.isNotEmpty()) {
            (related.value as TrackPage).tracks
        } else {
            // Trimming makes a blank title and subtitle produce an empty query, which skips the
            // search.
            val query = (selectedLyricsTrack.title + " " + selectedLyricsTrack.subtitle).trim()
            if (query.isEmpty()) {
                emptyList()
            } else {
                val successAsyncUiState = appContainer.dataSources.mainSource.search(query, null)
                if (successAsyncUiState is Success<*>) {
                    (successAsyncUiState.value as SearchResult).items.filterIsInstance<Track>()
                } else {
                    emptyList()
                }
            }
        }
    }

    // Returning early avoids loading play history when there is nothing to rank.
    if (candidates.isEmpty()) {
        relatedResults.value = emptyList<Track>()
        return
    }

    // Any exception while loading history or favorites, or while ranking, falls through to
    // getOrElse.
    val ranked = runCatching {
        val playCounts = withContext(Dispatchers.IO, AppStartupTask<List<TrackPlayStat>>(appContainer.app, null, 5))
        val recentPlays = withContext(Dispatchers.IO, AppStartupTask<List<Track>>(appContainer.app, null, 4))
        val libraryTracks = appContainer.dataSources.cachedFavorites
            ?: withContext(Dispatchers.IO) { appContainer.app.favorites() }
        val profile = appContainer.suggestionRanker.buildProfile(playCounts, recentPlays, libraryTracks)
        // If a track ID appears more than once, the last play count wins.
        val counts = playCounts.associate { it.track.trackId to it.playCount }
        val libraryIds = libraryTracks.map { it.trackId }.toSet()
        appContainer.suggestionRanker.rank(selectedLyricsTrack, candidates, excludedIds, profile, counts, libraryIds, 8)
    }.getOrElse {
        // The fallback keeps the candidate order and drops the selected track and queued tracks.
        candidates
            .filter { it.trackId != selectedLyricsTrack.trackId && it.trackId !in excludedIds }
            .take(8)
    }

    relatedResults.value = ranked
}
