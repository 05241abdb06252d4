package app.core

/** The playing track as the player's state flow hands it on: its artwork address, the queue's length and the audio line. */
data class TrackSnapshot(
    val track: Track,
    val artUrl: String?,
    val queueSize: Int,
    val audioInfo: String?,
)
