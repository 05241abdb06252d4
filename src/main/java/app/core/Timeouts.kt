package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** Runs a block for at most the given time; what it did until then stays done. */
object Timeouts {
    suspend fun runWithTimeout(timeMs: Long, block: suspend (CoroutineScope) -> Unit) {
        withTimeoutOrNull(timeMs) { block(this) }
    }
}
