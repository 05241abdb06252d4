package app.core

import kotlinx.coroutines.channels.Channel

/**
 * Tells observers when a state they read is written: each watched channel gets a signal when a state of
 * its last read set changes. DataPurgeContinuation's snapshot observer (kinds above 4) reads through a
 * StateReader with one.
 */
abstract class ChangeRegistry {
    abstract fun watch(changes: Channel<Unit>, reads: Set<Any?>)

    abstract fun unregister(changes: Channel<Unit>)

    abstract fun dispose()
}

/** The registry over the UI runtime's state writes (StateFactory's write listeners). */
class SnapshotChangeRegistry : ChangeRegistry() {
    private val watched = java.util.concurrent.ConcurrentHashMap<Channel<Unit>, Set<Any?>>()
    private val listener = StateFactory.WriteListener { state ->
        for ((changes, reads) in watched) if (state in reads) changes.trySend(Unit)
    }

    init {
        StateFactory.addWriteListener(listener)
    }

    override fun watch(changes: Channel<Unit>, reads: Set<Any?>) {
        watched[changes] = reads
    }

    override fun unregister(changes: Channel<Unit>) {
        watched.remove(changes)
    }

    override fun dispose() {
        watched.clear()
        StateFactory.removeWriteListener(listener)
    }
}

/** Throws IllegalStateException with [message]. */
fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
