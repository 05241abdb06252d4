package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * A page's loader (PageParts.Load runs it for the page's key, and again on Try Again): clears the
 * page's answer, so the page shows its spinner, asks the source, and puts what it answers (Success
 * with the page, or an ErrorResult) into answer. The album page asks for the album's AlbumData
 * (MediaSource.getAlbum), the artist page for the artist's MediaRecord (fetchArtist), the
 * browse, mood and chart pages for theirs.
 */
open class PageLoadTask(
    private val answer: SettableValue,
    private val ask: suspend () -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        answer.setValue(null)
        answer.setValue(ask())
    }

    companion object {
        @JvmStatic
        fun album(albumId: String, source: MediaSource, answer: SettableValue): PageLoadTask =
            PageLoadTask(answer) { source.getAlbum(albumId) }

        @JvmStatic
        fun artist(artistId: String, source: MediaSource, answer: SettableValue): PageLoadTask =
            PageLoadTask(answer) { source.fetchArtist(artistId) }

        /** A playlist of the source (MediaSource.getPlaylist). */
        @JvmStatic
        fun playlist(playlistId: String, source: MediaSource, answer: SettableValue): PageLoadTask =
            PageLoadTask(answer) { source.getPlaylist(playlistId) }

        /** A browse link's page (MediaSource.browse). */
        @JvmStatic
        fun browse(link: Destination2, source: MediaSource, answer: SettableValue): PageLoadTask =
            PageLoadTask(answer) { source.browse(link) }

        /** The moods and genres page (no link), or one mood's or genre's page (MediaSource.browseCategory). */
        @JvmStatic
        fun moods(link: Destination2?, source: MediaSource, answer: SettableValue): PageLoadTask =
            PageLoadTask(answer) { if (link == null) source.fetchMoods() else source.browseCategory(link) }

        /** The charts for a country (null: the source's default). */
        @JvmStatic
        fun charts(country: String?, source: MediaSource, answer: SettableValue): PageLoadTask =
            PageLoadTask(answer) { source.fetchCharts(country) }
    }
}
