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

        /**
         * A source playlist's "Load Remaining Songs" (asked: how often it was pressed; 0 loads nothing): the pages from
         * next's token on (SyncManager.collectTracks) join songs, and next clears. Meanwhile stopped is off (the
         * footer's loading row); a failed page keeps the token, so the footer offers the load again.
         */
        @JvmStatic
        fun remaining(asked: Int, sync: SyncManager, source: MediaSource, songs: SettableValue, next: SettableValue, stopped: SettableValue):
            suspend (CoroutineScope) -> Unit = {
            val token = next.value as String?
            if (asked > 0 && token != null) {
                stopped.setValue(false)
                sync.collectTracks(source, songs.value as List<Track>, token)?.let {
                    songs.setValue(it)
                    next.setValue(null)
                }
                stopped.setValue(true)
            }
        }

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
