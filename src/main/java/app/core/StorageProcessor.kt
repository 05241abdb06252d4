package app.core

/** Processes stored items; CollectContinuation3 is the frame of processItem. */
interface StorageProcessor {
    suspend fun processItem(item: Any?): Any?
}
