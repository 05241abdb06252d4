package app.core

import kotlinx.coroutines.delay

object DelayedActionJob {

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
