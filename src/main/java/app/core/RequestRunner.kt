/*
 * Runs three suspending requests against the shared container. It fetches lyrics for a non-video
 * track, resolves artwork from a ranked list of URLs on the IO dispatcher, and refreshes playlists
 * with the outcome wrapped in a Result.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestRunner(
    private val stateId: Byte,
    private val client: AppContainer
) {

    suspend fun fetchLyrics(track: Track): Any? {
        if (PlayerScreenKt.isVideoMedia(track)) return null
        val request = LyricsQuery(track.trackId, track.title, track.getArtistNames(), track.album?.name, track.durationMs, null)
        val result = client.lyricsStore.fetch(request)
        // Any result other than a success, a failure included, yields null.
        val success = result as? LyricsFetchSuccess
        if (success != null) {
            return Equality.formatLyrics(success.lyrics)
        }
        return null
    }

    suspend fun fetchArtwork(track: Track): Any? {
        val artwork = track.artwork
        // Falls back to the 226 size when there is no 544 URL; this becomes the preferred pick.
        val preferred = artwork.urlForSize(544) ?: artwork.urlForSize(226)
        // Candidates run from the largest size down, then every image value in reverse list order;
        // distinct later drops repeats but keeps the first position of each.
        val candidates = listOf(
            artwork.urlForSize(1_200),
            artwork.urlForSize(800),
            artwork.urlForSize(544),
            artwork.urlForSize(500),
            artwork.urlForSize(226)
        ).filterNotNull() + artwork.images.asReversed().map { it.value }
        return withContext(
            Dispatchers.IO,
            ArtworkFetcher2(client, track, candidates.distinct(), preferred, null)
        )
    }

    /**
     * runCatching turns an error thrown by the refresh into a failed Result instead of propagating
     * it.
     */
    suspend fun refresh(): Result<Unit> = runCatching {
        client.libraryRepository.refreshPlaylists()
    }
}
