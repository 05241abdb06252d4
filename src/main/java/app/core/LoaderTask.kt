package app.core

/** A suspending load; FlowCollectContinuation2 is the frame of load (it keeps a PendingCollector across suspensions). */
interface LoaderTask {
    suspend fun load(): Any?
}
