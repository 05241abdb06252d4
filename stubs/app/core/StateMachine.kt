// Stand-in for Compose's Recomposer as a window's lifecycle binder (ChartLifecycleBinder) drives it: over its shutdown
// state (RecomposerCore), whether its frame clock is paused (stopped), the run loop's waiting continuation, run
// (the runtime here recomposes by itself, so the loop only holds its runner job until cancelled) and shutdown (cancel).
package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext

class StateMachine : RecomposerCore() {
    @JvmField
    var stopped = false

    @JvmField
    var workContinuation: ResumableContinuation? = null

    /** The run loop's waiting continuation, taken to be resumed (null: none waits). Called under lock. */
    fun takeContinuation(): ResumableContinuation? {
        val waiting = workContinuation
        workContinuation = null
        return waiting
    }

    fun shutdown() {
        job?.cancel(null)
    }

    suspend fun run(): Nothing {
        runner = currentCoroutineContext()[Job]
        try {
            awaitCancellation()
        } finally {
            runner = null
        }
    }
}
