// Stand-in for kotlinx.coroutines.sync.Mutex with withLock as the Java-shaped code calls it: one job at
// a time runs under the lock; a caller waits for the one before it.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.withLock

class Mutex {
    val lock = kotlinx.coroutines.sync.Mutex()

    companion object {
        /** Runs block under mutex's lock; returns its result or the suspended marker. */
        @JvmStatic
        fun withLock(mutex: Mutex, block: CoroutineTask, continuation: Continuation<Any?>): Any? {
            val body: suspend () -> Any? = { mutex.lock.withLock { block.run() } }
            return body.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
