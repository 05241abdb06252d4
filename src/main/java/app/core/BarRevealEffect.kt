package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A bar's reveal effects (BarChart.drawBar): DelayedActionJob's kinds 0 and 1 (its animateIn and animateOut), moved
 * here while DelayedActionJob.kt stays out (its third body reads a VisibilityHolder.dispatcher no file holds). When
 * enabled, kind 0 waits the bar's delay and springs its number to full with BarChart.expandScale; kind 1 waits 260 ms
 * longer and springs its highlight with BarChart.shrinkScale.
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
        if (!enabled) return
        kotlinx.coroutines.delay(if (kind == 0.toByte()) delayMs else delayMs + 260L)
        val spec = if (kind == 0.toByte()) BarChart.expandScale else BarChart.shrinkScale
        animator.animateWithListener(1f, spec)
    }
}
