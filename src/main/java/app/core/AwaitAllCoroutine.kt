package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all [deferreds] concurrently and, once every one of them has produced a value,
 * hands the latest value of each to [onAllResults] after every batch of updates.
 */
internal suspend fun awaitAll(
    context: FlowCollector<Any?>,
    onAllResults: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    deferreds: Array<out Flow<Any?>>,
): Unit = coroutineScope {
    val total = deferreds.size

    // With no sources, onAllResults is never called.
    if (total == 0) return@coroutineScope

    val results = arrayOfNulls<Any?>(total)
    // PendingMarker, not null, marks a slot with no value yet, so a source that emits null still
    // counts as having reported.
    results.fill(PendingMarker)
    var pending = total

    val ch = Channel<ReceivedValue>(capacity = total)

    val launchCounter = AtomicInteger(total)

    for (i in 0 until total) {
        launch {
            deferreds[i].collect { ch.send(ReceivedValue(i, it)) }
            // Only the last collector to finish closes the channel, which ends the receive loop
            // below.
            if (launchCounter.decrementAndGet() == 0) ch.close()
        }
    }

    val flags = ByteArray(total)
    var round: Byte = 1

    while (true) {
        val r = ch.receiveCatching().getOrNull() ?: break

        var current: ReceivedValue? = r

        // Drain queued updates until one source reports twice in the same round.
        while (current != null) {
            val i = current.index
            val prev = results[i]
            results[i] = current.value
            if (prev === PendingMarker) pending--
            if (flags[i] == round) break
            flags[i] = round
            current = ch.tryReceive().getOrNull()
        }

        if (pending == 0) {
            onAllResults(context, results)
        }

        round++
    }
}
