// Stand-in for the pieces of Compose's MouseWheelScrollingLogic that its smooth wheel scroll (springSettle, in
// SpringSettle.kt) calls: the wheel delta waiting to be scrolled (MouseWheelScrollDelta), the logic's scroll
// step, its check for newer wheel deltas while it animates and its wait for the next one, the animation state's copy
// and its animateTo, and the tween it runs on. Nothing sends wheel deltas here, so nothing runs it.
package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

/** Kotlin's Ref.BooleanRef under the name springSettle makes it by: the files' BooleanHolder. */
typealias BooleanRef = BooleanHolder

/** A wheel delta along the scroll's axis, and whether it is scrolled at once rather than animated (SpringSettle imports it as SpringState). */
class WheelScrollDelta(@JvmField val value: Float, @JvmField val atRest: Boolean) {
    operator fun plus(other: WheelScrollDelta) = WheelScrollDelta(value + other.value, atRest && other.atRest)
}

/** The wheel's scrolling logic (SpringSettle imports it as SpringAnimator, elsewhere the name for a scalar spring). */
class WheelScrollLogic {
    /** The wheel deltas not yet scrolled. */
    @JvmField val channel = Channel<WheelScrollDelta>(Channel.UNLIMITED)

    /** Scrolls the scope by [delta] as a wheel does (dispatchMouseWheelScroll). */
    fun nudge(scope: ArtistState, delta: Float) {
        scope.scrollBy(delta)
    }

    /** The animation's per-frame check: deltas that came meanwhile join the target; true when they move it. */
    fun isInterrupted(stateRef: Holder, target: FloatHolder, viewModel: ArtistViewModel): Boolean {
        val next = sumPending() ?: return false
        stateRef.value = (stateRef.value as WheelScrollDelta) + next
        target.value += next.value
        return true
    }

    private fun sumPending(): WheelScrollDelta? {
        var sum: WheelScrollDelta? = null
        while (true) {
            val next = channel.tryReceive().getOrNull() ?: return sum
            sum = sum?.plus(next) ?: next
        }
    }

    companion object {
        /**
         * After a pass, waits up to [timeoutMillis] for the next wheel delta (waitNextScrollDelta); true when one
         * came, which joins the target and the state (the animation goes on from where it is).
         */
        @JvmStatic
        suspend fun step(
            logic: WheelScrollLogic, stateRef: Holder, target: FloatHolder, viewModel: ArtistViewModel, valueRef: Holder, timeoutMillis: Long,
        ): Boolean {
            if (timeoutMillis < 0) return false
            val next = withTimeoutOrNull(timeoutMillis) { logic.channel.receive() } ?: return false
            stateRef.value = (stateRef.value as WheelScrollDelta) + next
            target.value += next.value
            return true
        }
    }
}

/** AnimationState.copy(value = [value]): the same state moved to [value]. */
fun AnimationState.copyState(value: Float): AnimationState =
    AnimationState(spec, value, velocity, lastFrameTimeNanos, finishedTimeNanos, isRunning)

/**
 * AnimationState.animateTo([target], [spec]) under the names springSettle passes: [updateModel] goes on from the last
 * frame (sequentialAnimation), [post] sees the value after each frame.
 */
suspend fun AnimationState.animate(target: Float, spec: AnimSpec, updateModel: Boolean, post: (Float) -> Unit) =
    animate(TargetAnimation(spec, this.spec, valueState.value, target, getVelocity()), if (updateModel) lastFrameTimeNanos else Long.MIN_VALUE) {
        post(valueState.value as Float)
    }

/** The wheel animation's spec: a tween of [durationMillis] on [easing]. */
object DefaultDraw {
    @JvmStatic
    fun springSpec(durationMillis: Int, easing: (Float) -> Float): AnimSpec =
        androidx.compose.animation.core.tween(durationMillis, easing = easing)
}
