package app.core

/**
 * A queued automix analysis of the track [id]: the playback position it was asked at, whether the track
 * is coming up next (rather than playing), and the order it was asked in.
 */
data class AnalysisRequest(
    @JvmField val id: String,
    @JvmField val atSeconds: Double,
    @JvmField var upcoming: Boolean,
    @JvmField val sequence: Long,
)
