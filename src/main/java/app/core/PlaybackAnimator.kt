/*
 * Drives three spring-animated values, the left and right levels and alpha, toward the targets
 * chosen by animate. Each frame steps all three springs using time from the monotonic frame clock
 * and returns once every spring is at rest. A null level pair fades the display out. A non-null
 * pair fades it in.
 */
package app.core

import kotlin.coroutines.coroutineContext

class PlaybackAnimator {
    val leftLevel = AnimatedFloat(0f)
    val rightLevel = AnimatedFloat(0f)
    val alpha = AnimatedFloat(0f)

    private val leftSpring = SpringAnimator(0f, slowSpring, 0.0011111111f)
    private val rightSpring = SpringAnimator(0f, slowSpring, 0.0011111111f)
    private val alphaSpring = SpringAnimator(0f, fastSpring, 0.003921569f)

    suspend fun animate(levels: Pair<Float, Float>?) {
        if (levels != null) {
            // While hidden, jump straight to the new levels instead of animating.
            if (alpha.current() <= 0.002f) {
                leftSpring.reset(levels.first)
                rightSpring.reset(levels.second)
            } else {
                leftSpring.setTarget(levels.first)
                rightSpring.setTarget(levels.second)
            }
            alphaSpring.setTarget(1f)
        } else {
            alphaSpring.setTarget(0f)
        }

        // The first frame only sets the baseline time, so the first delta measures a real interval
        // between frames.
        var previousFrameNanos = coroutineContext.requireMonotonicFrameClock().withFrameNanos { it }
        while (true) {
            val frameNanos = coroutineContext.requireMonotonicFrameClock().withFrameNanos { it }
            // Frame delta in seconds, capped at one 30 fps frame.
            val delta = ((frameNanos - previousFrameNanos) / 1_000_000_000f).coerceIn(0f, 1f / 30f)
            // A 50 ms gap between frames is cut to 1/30 s (about 0.033 s), so each update receives
            // at most that step.
            leftLevel.set(leftSpring.update(delta))
            rightLevel.set(rightSpring.update(delta))
            alpha.set(alphaSpring.update(delta))
            // The call suspends its caller until all three springs rest, so a single call carries
            // the whole animation.
            if (leftSpring.isAtRest && rightSpring.isAtRest && alphaSpring.isAtRest) break
            previousFrameNanos = frameNanos
        }
    }

    private companion object {
        val slowSpring = SpringConfig(0.55f, 1f)
        val fastSpring = SpringConfig(0.4f, 1f)
    }
}
