package app.core

/** What the player asks of the library. */
interface LibraryApi {
    /** Stores the track and adds one play to the history. */
    suspend fun recordPlay(track: Track)
}
