package app.core

/**
 * The music API's watch answer: the up-next songs, the continuation of the list, and the browse ids
 * of the track's lyrics and related tabs (null when the service gives none).
 */
data class WatchPage(
    @JvmField val tracks: List<CacheKey2>,
    @JvmField val continuation: String?,
    @JvmField val lyricsBrowseId: String?,
    @JvmField val relatedBrowseId: String?,
)
