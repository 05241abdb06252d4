package app.core

import java.util.concurrent.CancellationException

/**
 * Runs [animation] on [animatable] starting at [startTime] and reports whether it finished
 * or stopped at a bound. The animatable's animation is ended on completion and on cancellation.
 */
class ReplayAttemptJob(
    private val animatable: AnimatedValue,
    private val initialVelocity: Any?,
    private val animation: TargetAnimation,
    private val startTime: Long,
    private val block: ((AnimatedValue) -> Unit)?,
) {

    suspend fun invoke(): AnimResult {
        try {
            // The velocity is converted and the target and running flag are set before any frame
            // runs.
            animatable.internalState.velocityVector =
                animatable.converter.toVector(initialVelocity) as AnimVector
            animatable.targetState.value = animation.targetValue
            animatable.runningState.value = true
            val current = animatable.internalState
            // Copy of the current state with no finish time set yet
            val endState = AnimState(
                current.converter,
                current.valueState.value,
                current.velocityVector.copy(),
                current.lastFrameTimeNanos,
                Long.MIN_VALUE,
                current.isRunning,
            )
            var boundReached = false
            // Suspends until the animation ends, applying each frame to the animatable.
            endState.animate(animation, startTime) {
                // One frame reporting a bound is enough to end with BoundReached, even if later
                // frames do not.
                if (animatable.applyFrame(endState, block)) boundReached = true
            }
            val endReason = if (boundReached) AnimEndReason.BoundReached else AnimEndReason.Finished
            animatable.endAnimation()
            return AnimResult(endState, endReason)
        } catch (c: CancellationException) {
            // The animation is ended here too, and the exception is rethrown so cancellation still
            // propagates.
            animatable.endAnimation()
            throw c
        }
    }
}
