package app.core

/**
 * A content source tracks come from and stream through (the music API, an addon, the phone's
 * library). Its id is the prefix of its track ids ("ytm:abc" belongs to the source "ytm").
 */
interface MediaSource {
    val id: String

    /** Finds a playable stream for one of this source's track ids; prefetch when the stream is kept, not played. */
    suspend fun resolve(trackId: String, prefetch: Boolean): Outcome<*>
}
