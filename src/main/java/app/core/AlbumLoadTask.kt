package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The album page's loader (LibraryScreens.Album keys it on the album id): clears the page's answer,
 * asks the source for the album, and puts what it answers (Success with an AlbumData, or an
 * ErrorResult) into answer.
 */
class AlbumLoadTask(
    private val albumId: String,
    private val source: MediaSource,
    private val answer: SettableValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // null while the album loads: the page shows its spinner.
        answer.setValue(null)
        answer.setValue(source.getAlbum(albumId))
    }
}
