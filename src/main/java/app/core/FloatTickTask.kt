package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The develop animation's ticker (DatabaseWriteTask's float-state kind, moved here as a launched-effect body):
 * reads the first frame's time, then about every 36 ms sets the state to the seconds passed since it, on a
 * frame, until cancelled.
 */
class FloatTickTask(private val state: MutableFloatState) : EffectFunction<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    suspend fun run() {
        // The start frame time is read once and passed to every tick.
        val start = withFrameNanos { it }
        delay(36L)
        while (true) {
            withFrameNanos { state.floatValue = (it - start) / 1_000_000_000f }
            delay(36L)
        }
    }
}
