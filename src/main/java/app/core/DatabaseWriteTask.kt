/*
 * Packs three suspending effects into one function object, picked by constructor: two Room writes
 * for a library repository, a timeout that fails a pending pointer wait, and an endless frame loop
 * driving a float state. invoke starts run directly on the caller's continuation. It may therefore
 * return the coroutine suspension marker instead of a result.
 */
package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import androidx.room3.util.DBUtil
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DatabaseWriteTask private constructor(
    private val kind: Int,
    private val timeout: Long,
    private val target: Any
) : EffectFunction<Any?, Any?, Any?> {
    constructor(rf: LibraryRepository, positionMs: Long) : this(
        0,
        positionMs,
        rf
    )

    constructor(timeMillis: Long, sq: CollectScope) : this(
        1,
        timeMillis,
        sq
    )

    constructor(oz: MutableFloatState) : this(
        2,
        0L,
        oz
    )

    /** The float-state kind as the launched effect's body (its continuation comes with each run). */
    constructor(oz: MutableFloatState, completion: Continuation<*>?) : this(oz)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    suspend fun run() {
        when (kind) {
            0 -> {
                val rf = target as LibraryRepository
                // Each write is its own read-write transaction; the EntryWriter variant 1 commits
                // before variant 0, both with the same position.
                DBUtil.performSuspending((rf.dao as EntryDaoImpl).database, false, true, EntryWriter(timeout, null, 1))
                DBUtil.performSuspending((rf.dao as EntryDaoImpl).database, false, true, EntryWriter(timeout, null, 0))
            }
            1 -> {
                // The two delays add up to the full timeout, so 500 ms waits 492 ms and then 8 ms.
                delay(timeout - 8L)
                delay(8L)
                // fails a still pending wait once the time is up
                val awaiter = (target as CollectScope).continuation
                if (awaiter != null) {
                    awaiter.resumeWith(Result.failure(PointerTimeoutException(timeout)))
                }
            }
            else -> {
                val state = target as MutableFloatState
                // The first frame time is read once and handed to every tick as its starting
                // point.
                val start = withFrameNanos(FrameTimeReader(8))
                delay(36L)
                // updates the state on a frame about every 36 ms until cancelled
                while (true) {
                    withFrameNanos(FrameTick(start, state, 5))
                    delay(36L)
                }
            }
        }
    }
}
