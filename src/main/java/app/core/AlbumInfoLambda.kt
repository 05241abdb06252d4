package app.core

/** The artists a page's song is credited to: its own, or the page's when the song names none. */
class AlbumInfoLambda(private val page: LoadParams) : (CacheKey2) -> List<Artist> {
    override fun invoke(song: CacheKey2): List<Artist> =
        song.artists.ifEmpty { page.artists }.map { ThumbnailMapper.mapArtist(it) }
}
