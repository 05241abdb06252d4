// Stand-in for the AwaitPointerEventScope that Compose's pointer-input node hands a gesture body (its
// PointerEventHandlerCoroutine): it waits for the events its scope offers, in the pass it asked for. The node's
// awaiter is also the body's completion, and hands the body's result on to the node's caller.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PointerAwaiter private constructor(
    private val scope: Threshold,
    private val completion: Continuation<Any?>?,
) : CollectScope, Continuation<Any?> {
    constructor(scope: PointerScope) : this(scope, null)

    @Suppress("UNCHECKED_CAST")
    constructor(node: Threshold, completion: SuspendedCall<*>) : this(node, completion as Continuation<Any?>)

    /** The pass the body waits in, and its wait; the node's dispatch takes the wait before resuming it. */
    @JvmField var pass = MainDispatcher.Main
    @JvmField var continuation: SuspendedCall<StateSnapshot>? = null
    private var lastEvent = StateSnapshot(emptyList())

    override val size get() = scope.size
    override val viewConfiguration get() = scope.viewConfiguration
    override val density get() = scope.density
    override val currentEvent get() = (scope as? PointerScope)?.currentEvent ?: lastEvent

    override suspend fun awaitPointerEvent(pass: MainDispatcher): StateSnapshot {
        val event = suspendCoroutineUninterceptedOrReturn<StateSnapshot> { waiter ->
            val call = SuspendedCall<StateSnapshot>(1, waiter.intercepted())
            this.pass = pass
            continuation = call
            call.await()
        }
        lastEvent = event
        return event
    }

    /** Resumes the body when it waits for event in pass; the wait is taken first, so it is resumed once. */
    fun offer(event: StateSnapshot, pass: MainDispatcher) {
        val waiting = continuation
        if (waiting != null && this.pass == pass) {
            continuation = null
            waiting.resumeWith(Result.success(event))
        }
    }

    /** Cancels the body's wait (its node's caller was cancelled). */
    fun cancel(cause: Throwable?) {
        continuation?.cancel(cause)
        continuation = null
    }

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        completion?.resumeWith(result)
    }
}
