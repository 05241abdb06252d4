package app.core

/**
 * A queued automix analysis of the track [id]: the track's length as the player knows it, in seconds (0 or
 * less when unknown, and the analysis probes the file), whether the track is coming up next (rather than
 * playing), and the order it was asked in.
 */
data class AnalysisRequest(
    @JvmField val id: String,
    @JvmField val duration: Double,
    @JvmField var upcoming: Boolean,
    @JvmField val sequence: Long,
)
