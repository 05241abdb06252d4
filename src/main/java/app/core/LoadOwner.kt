package app.core

/** A suspending load over six inputs; LoadContinuation is the frame of load (its inputs and locals saved across suspensions). */
interface LoadOwner {
    suspend fun load(songs: Any?, config: Any?, cache: Any?, item: Any?, session: Any?, queue: Any?): Any?
}
