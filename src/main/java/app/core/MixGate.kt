package app.core

import kotlinx.coroutines.CompletableDeferred

/** A gate automix waits on (the incoming player becoming ready): closed until [open]; [drain] lets every waiter go. */
class MixGate {
    @Volatile
    private var opened = CompletableDeferred<Unit>()

    fun close() {
        if (opened.isCompleted) opened = CompletableDeferred()
    }

    fun open() {
        opened.complete(Unit)
    }

    fun isOpen(): Boolean = opened.isCompleted

    suspend fun await() {
        opened.await()
    }

    /** Releases everything waiting and leaves the gate closed for the next mix. */
    fun drain() {
        val current = opened
        current.complete(Unit)
        opened = CompletableDeferred()
    }
}
