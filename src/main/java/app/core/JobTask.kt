package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.Continuation

/**
 * The job MediaTask kind 2 starts in a [JobSlot] (its kind 3): it cancels the job it replaces and
 * waits for it to end, then leaves the slot when it is the one held there.
 */
class JobTask(
    private val previous: Job?,
    private val slot: JobSlot,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
        slot.current.compareAndSet(scope.coroutineContext[Job], null)
    }
}
