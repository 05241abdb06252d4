/*
 * Settles the anchor onto a target by sampling the spring response each frame. The animator's
 * offset field carries velocity in and out. The dragging flag is raised for the loop and cleared
 * in finally, even on cancellation.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Drives the settle-spring toward [target], one step per frame. The physics lives in
 * [SpringConfig] and the loop speaks monotonic frame time.
 */
class SpringAnimationJob(
    private val animator: SwipeAnimator,
    private val target: Float,
    private val spring: SpringConfig,
) : CoroutineTask {
    override suspend fun run() {
        val threshold = animator.threshold
        val dragging = animator.dragging
        val anchor = animator.anchor
        animator.settled.value = false
        val start = anchor.value
        val startVelocity = animator.offset
        // Already resting on target: returns without touching dragging.
        if (start == target && startVelocity == 0f) return

        dragging.value = true
        try {
            var lastFrame = -1L
            var elapsed = 0f
            var frame = coroutineContext.requireMonotonicFrameClock().withFrameNanos { it }
            while (true) {
                // The first step assumes 1/120 s; later steps use the real frame gap clamped to
                // 1/30 s, so a 50 ms stall advances only about 33 ms.
                elapsed += if (lastFrame < 0L) 1f / 120f else ((frame - lastFrame).toFloat() / 1e9f).coerceIn(0f, 1f / 30f)
                // The response is always computed from the starting displacement and velocity.
                val step = spring.stepResponse(start - target, startVelocity, elapsed)
                val d = step.component1() as Float
                val v = step.component2() as Float
                // Ends when displacement and velocity are both small, or after 2.2 periods,
                // snapping exactly to target.
                if ((abs(d) < threshold && abs(v) < 8f * threshold) || elapsed > spring.period * 2.2f) {
                    anchor.value = target
                    animator.offset = 0f
                    return
                }
                anchor.value = target + d
                animator.offset = v
                lastFrame = frame
                frame = coroutineContext.requireMonotonicFrameClock().withFrameNanos { it }
            }
        } finally {
            dragging.value = false
        }
    }
}
