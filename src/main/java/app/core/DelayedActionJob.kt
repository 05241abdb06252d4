package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * A bar's reveal effects, as BarChart makes them: when enabled, kind 0 waits the bar's delay and springs its number
 * to full (animateIn); kind 1 waits 260 ms longer and springs its highlight (animateOut).
 */
class DelayedActionJob(
    @JvmField val enabled: Boolean,
    @JvmField val delayMs: Long,
    @JvmField val animator: SwipeAnimator,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : Function22 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = {
            if (kind == 0.toByte()) animateIn(enabled, delayMs, animator) else animateOut(enabled, delayMs, animator)
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    suspend fun animateIn(enabled: Boolean, delayMs: Long, animator: SwipeAnimator) {
        if (!enabled) return
        delay(delayMs)
        animator.animateWithListener(1f, BarChart.expandScale)
    }

    suspend fun animateOut(enabled: Boolean, delayMs: Long, animator: SwipeAnimator) {
        if (!enabled) return
        // Hiding waits 260 ms beyond the requested delay.
        delay(delayMs + 260L)
        animator.animateWithListener(1f, BarChart.shrinkScale)
    }

    suspend fun dispatch(enabled: Boolean, delayMs: Long, holder: VisibilityHolder) {
        val dispatcher = holder.dispatcher
        // Disabled passes the delay as the second argument, enabled as the first.
        if (!enabled) {
            dispatcher.dispatchPreScroll(0L, delayMs)
        } else {
            dispatcher.dispatchPreScroll(delayMs, 0L)
        }
    }

}
