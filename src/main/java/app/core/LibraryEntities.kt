package app.core

/** A row of `track`: the track stored as JSON under its id. */
data class TrackEntity(
    val trackId: String,
    val row: String,
    val updatedAt: Long,
)

/** A row of `liked`. */
data class LikeEntity(
    val trackId: String,
    val likedAt: Long,
)

/** A row of `history`; id 0 lets the database assign one. */
data class HistoryEntity(
    val id: Long = 0,
    val trackId: String,
    val playedAt: Long,
)

/** A row of `saved`: a kept album, artist or playlist, described as JSON. */
data class SavedItemEntity(
    val id: String,
    val kind: String,
    val payload: String,
    val savedAt: Long,
)

/** A row of `playlist`; id 0 lets the database assign one. */
data class PlaylistEntity(
    @JvmField val id: Long = 0,
    @JvmField val title: String,
    @JvmField val description: String? = null,
    @JvmField val artworkUri: String? = null,
    @JvmField val folderId: Long? = null,
    @JvmField val position: Int,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
)

/** A row of `playlist_entry`; entryId 0 lets the database assign one. */
data class PlaylistEntryEntity(
    val entryId: Long = 0,
    val playlistId: Long,
    val position: Double,
    val trackId: String,
    val addedAt: Long = System.currentTimeMillis(),
)

/** A row of `folder`; id 0 lets the database assign one. */
data class FolderEntity(
    val id: Long = 0,
    val name: String,
    val position: Int = 0,
    val createdAt: Long,
)

/** A playlist entry joined with its stored track JSON. */
data class PlaylistEntryRow(
    val entryId: Long,
    val playlistId: Long,
    val position: Double,
    val track: String,
)

/** How often a track was played. */
data class HistoryCount(
    val trackId: String,
    val playCount: Int,
)

/** A row of `folder` as read back (the query gives position before name). */
data class AlbumEntity(
    val id: Long,
    val position: Int,
    val name: String,
    val createdAt: Long,
)

/** A stored track with the time it was played. */
data class PlayedTrackRow(
    val playedAt: Long,
    val json: String,
)

/** A stored track with how often and when last it was played. */
data class TrackStatRow(
    val json: String,
    val playCount: Int,
    val lastPlayedAt: Long,
)
