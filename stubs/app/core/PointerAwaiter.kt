// Stand-in for the AwaitPointerEventScope that Compose's pointer-input node hands a gesture body: it waits for the
// events its scope (a PointerScope) offers, in the pass it asked for.
package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerAwaiter(private val scope: PointerScope) : CollectScope {
    private var pass = MainDispatcher.Main
    private var waiting: CancellableContinuation<StateSnapshot>? = null

    override val size get() = scope.size
    override val viewConfiguration get() = scope.viewConfiguration
    override val density get() = scope.density
    override val currentEvent get() = scope.currentEvent

    override suspend fun awaitPointerEvent(pass: MainDispatcher): StateSnapshot = suspendCancellableCoroutine {
        this.pass = pass
        waiting = it
    }

    /** Resumes the body when it waits for event in pass; the wait is taken first, so it is resumed once. */
    fun offer(event: StateSnapshot, pass: MainDispatcher) {
        val continuation = waiting
        if (continuation != null && this.pass == pass) {
            waiting = null
            continuation.resumeWith(Result.success(event))
        }
    }
}
