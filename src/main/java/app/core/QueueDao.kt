package app.core

/** The saved play queue (tables queue_item and queue_state). */
interface QueueDao {
    /** The saved queue, or null when no state row was saved. */
    suspend fun savedQueue(): SavedQueue?

    /** Replaces the saved queue with [queue]; an empty queue clears both tables and saves no state. */
    suspend fun saveQueue(queue: SavedQueue)
}
