package app.core

/** How often a track was played, and when last. */
data class TrackStat(
    val track: Track,
    val playCount: Int,
    val lastPlayedAt: Long,
)
