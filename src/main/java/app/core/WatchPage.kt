package app.core

/**
 * The music API's watch answer: the up-next songs (the API's items; once mapped, the app's tracks: the radio's
 * [TrackPage], read as this page by CastLyricsBridge), the continuation of the list, and the browse ids
 * of the track's lyrics and related tabs (null when the service gives none).
 */
@Suppress("UNCHECKED_CAST")
class WatchPage(
    tracks: List<*>,
    continuation: String?,
    @JvmField val lyricsBrowseId: String?,
    @JvmField val relatedBrowseId: String?,
) : TrackPage(tracks as List<Track>, continuation)
