package app.core

/** One play of a track. */
data class PlayHistoryEntry(
    val track: Track,
    val playedAt: Long,
)
