package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The artist page's loader (LibraryScreens.Artist keys it on the artist id): clears the page's
 * answer, asks the source for the artist's page, and puts what it answers (Success with a Feed of
 * the artist's shelves, or an ErrorResult) into answer.
 */
class ArtistLoadTask(
    private val artistId: String,
    private val source: MediaSource,
    private val answer: SettableValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // null while the artist loads: the page shows its spinner.
        answer.setValue(null)
        answer.setValue(source.fetchArtist(artistId))
    }
}
