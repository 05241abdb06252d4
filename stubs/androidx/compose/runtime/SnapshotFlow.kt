// Stand-in for androidx.compose.runtime.snapshotFlow: a Flow of block's result, computed again whenever a
// state the block read is written (reads and writes are observed through app.core.StateFactory).
package androidx.compose.runtime

import app.core.StateFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val changed = Channel<Unit>(CONFLATED)
    var reads: Set<Any?> = emptySet()
    val listener = StateFactory.WriteListener { state -> if (state in reads) changed.trySend(Unit) }
    StateFactory.addWriteListener(listener)
    try {
        val firstReads = HashSet<Any?>()
        var last = StateFactory.observeReads({ block() }, firstReads) as T
        reads = firstReads
        emit(last)
        while (true) {
            changed.receive()
            val newReads = HashSet<Any?>()
            val next = StateFactory.observeReads({ block() }, newReads) as T
            reads = newReads
            if (next != last) {
                last = next
                emit(next)
            }
        }
    } finally {
        StateFactory.removeWriteListener(listener)
    }
}
