package app.core

/**
 * Matching the songs of the imported playlists: the playlist at hand (1-based) of how many, the
 * songs matched so far of all songs, and the playlist's title.
 */
data class ImportProgress(
    @JvmField val playlistIndex: Int,
    @JvmField val playlistCount: Int,
    @JvmField val done: Int,
    @JvmField val total: Int,
    @JvmField val title: String,
) : PlaylistImportState
