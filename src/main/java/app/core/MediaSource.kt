package app.core

/**
 * A content source tracks come from and stream through (the music API, an addon, the phone's
 * library). Its id is the prefix of its track ids ("ytm:abc" belongs to the source "ytm").
 */
interface MediaSource : Source {
    val id: String

    /** Finds a playable stream for one of this source's track ids; prefetch when the stream is kept, not played. */
    suspend fun resolve(trackId: String, prefetch: Boolean): Outcome<*>

    /** Forgets what the source keeps for the track's stream, so the next request asks afresh. A source that keeps nothing does nothing. */
    fun invalidate(id: TrackId) {}

    /** Tracks related to the given one (its radio): the source's answer, or null when the source offers no radio. */
    suspend fun related(track: Track): Any? = null

    /** The track with this id as the source knows it, or null when the source can't look one up. */
    suspend fun fetchTrack(id: TrackId): Track? = null
}
