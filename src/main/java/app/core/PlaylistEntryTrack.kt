package app.core

/** One entry of a playlist with its track: the entry's own id (a track may stand in a playlist more than once). */
data class PlaylistEntryTrack(val id: Long, val track: Track)
