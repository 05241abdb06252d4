package app.core

import androidx.room3.withWriteTransaction
import app.aether.player.PlaybackService
import kotlinx.coroutines.CoroutineScope

/**
 * Writes [playerState] to the service's queue store inside a write transaction. Failures are
 * caught: label 0 hands them back as a [Result], any other label drops them.
 */
class QueueClearJob(
    private val service: PlaybackService,
    private val playerState: SavedQueue,
    private val label: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (label.toInt()) {
            0 -> runCatching {
                // A store that isn't a QueueHandle throws here, and runCatching turns that into
                // a failed Result. It also catches CancellationException.
                val queueStore = service.env.queueStore as QueueHandle
                queueStore.db.withWriteTransaction { queueStore.saveQueue(playerState) }
            }

            else -> {
                runCatching {
                    val queueStore = service.env.queueStore as QueueHandle
                    queueStore.db.withWriteTransaction { queueStore.saveQueue(playerState) }
                }
                // The outcome is discarded, so callers receive Unit whether the save failed or
                // not.
                Unit
            }
        }
    }
}
