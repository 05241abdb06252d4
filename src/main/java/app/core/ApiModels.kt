package app.core

/*
 * The music API answers as the app's models. ThumbnailMapper maps the items and pages; these pick
 * the mapper for the answer at hand (YtmMusicRepository hands them to ThumbnailMapper.mapResult).
 */

/** Home, browse and explore pages become a Feed, shelves a MediaItem, items their cards, track lists a TrackPage, lyrics LyricsLines. */
fun Any?.toModel(): Any? = when (this) {
    is HomePage -> ThumbnailMapper.accept(this)
    is Shelf -> ThumbnailMapper.mapShelf(this)
    is ItemRef -> ThumbnailMapper.mapItem(this)
    is ContinuationPage<*> -> TrackPage(items.filterIsInstance<CacheKey2>().map { ThumbnailMapper.mapTrack(it) }, continuation)
    is WatchPage -> WatchPage((tracks as List<*>).map { ThumbnailMapper.mapTrack(it as CacheKey2) }, continuation, lyricsBrowseId, relatedBrowseId)
    is List<*> -> map { it.toModel() }
    // Lyrics become their lines and source (EntityMapper's lyrics kind).
    is Lyrics -> EntityMapper(18).invoke(this)
    // Answers without a page (an edit's Unit) stay as they are.
    else -> this
}

/**
 * An album or playlist page for the app id it was asked under ("ytm:MPRE..." albums, other ids
 * playlists); the mappers take the id without its source prefix.
 */
fun Any?.toModel(id: String): Any? {
    val page = this as LoadParams
    val key = id.substringAfter(':')
    return if (key.startsWith("MPRE")) ThumbnailMapper.mapCollection(page, key) else ThumbnailMapper.mapSongCollection(page, key)
}

/** A playlist page opened from a browse destination ("VL..." keys): a Feed of its tracks' one shelf (DispatchFunction4's last kind). */
fun Any?.toModel(endpoint: Destination2): Any? = DispatchFunction4(endpoint, 12).invoke(this)

/** A new playlist: the id the service gave it, with the title and the number of songs it was made with. */
fun Any?.toModel(title: String, videoIds: List<String>): Any? =
    ResourceRef(ThumbnailMapper.toYtmKey(this as String), title, null, videoIds.size, ArtworkSource.EMPTY, null)

/** A library entry as the app's card (a playlist becomes a ResourceRef). */
fun ItemRef.toMediaItem(): TitledItem = ThumbnailMapper.mapItem(this)

/** An app key ("ytm:UC...", or a page token "b:...") as the music service's own key: the part after the first ':'. */
fun String.toYtmKey(): String = substringAfter(':')
