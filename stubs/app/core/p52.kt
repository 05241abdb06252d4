// Stand-in for Compose's FlingBehavior type under its raw name: animate (performFling) flings a velocity through
// a scroll scope and answers the velocity it leaves.
package app.core

import androidx.compose.runtime.withFrameNanos

interface p52 {
    suspend fun animate(scope: ArtistState, initialVelocity: Float): Float

    /** The fling a scrollable gets when no decay is handed to it: nothing scrolls and all of it is left. */
    object Unanimated : p52 {
        override suspend fun animate(scope: ArtistState, initialVelocity: Float): Float = initialVelocity
    }

    /**
     * Compose's default fling behavior over [decay] (ScrollDefaults.rememberScope's): a velocity above 1 px/s decays
     * frame by frame on the runner's frame clock, each frame's step going through SuspendLambda3
     * kind 6 (scrollBy the step, keep the velocity left, stop when the scope takes less than the step).
     */
    class Decay(@JvmField val decay: DensityState) : p52 {
        override suspend fun animate(scope: ArtistState, initialVelocity: Float): Float {
            if (Math.abs(initialVelocity) <= 1f) return initialVelocity
            val lastValue = FloatHolder()
            val velocityLeft = FloatHolder().apply { value = initialVelocity }
            val frame = PendingAction(0f, ClickHandlers(null, ArgCallback { (it as AnimationVectorBase).get(0) }),
                FloatVector2(initialVelocity, 0f), 0L, null, Long.MIN_VALUE, ClickAction { Unit })
            val step = SuspendLambda3(lastValue, scope, velocityLeft, null)
            var start = -1L
            while (frame.running.value == true) {
                withFrameNanos { now ->
                    if (start < 0) start = now
                    frame.valueState.value = decay.valueAt(now - start, initialVelocity)
                    frame.transition.set(0, decay.velocityAt(now - start, initialVelocity))
                    step.invoke(frame)
                    if (now - start >= decay.durationNanos(initialVelocity)) frame.running.value = false
                }
            }
            return velocityLeft.value
        }
    }
}
