package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A bar's reveal effects (BarChart.drawBar): DelayedActionJob's kinds 0 and 1 (its animateIn and animateOut), in
 * the lambda shape BarChart makes them (DelayedActionJob.kt holds them as an object's two functions, which this hands
 * on to): when enabled, kind 0 waits the bar's delay and springs its number to full; kind 1 waits 260 ms longer and
 * springs its highlight.
 */
class BarRevealEffect(
    private val enabled: Boolean,
    private val delayMs: Long,
    private val animator: SwipeAnimator,
    private val kind: Byte
) : Function22 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { reveal() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    private suspend fun reveal() {
        if (kind == 0.toByte()) DelayedActionJob.animateIn(enabled, delayMs, animator)
        else DelayedActionJob.animateOut(enabled, delayMs, animator)
    }
}
