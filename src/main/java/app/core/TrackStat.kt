package app.core

/** How often a track was played, and when last: TrackPlayStat, under the name the library reads it by. */
typealias TrackStat = TrackPlayStat

/** When the track was last played (ms). */
val TrackPlayStat.lastPlayedAt: Long get() = lastPlayed
