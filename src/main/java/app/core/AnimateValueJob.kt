package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Snaps the anchor of [viewModel] to [from] when [animate] is set or a [startValue]
 * is given, then, if the scope is still active, animates it to [to].
 * SwipeAnimationState launches it as a block; [completion] is the coroutine-body slot its
 * constructor call passes (always null there).
 */
class AnimateValueJob(
    private val animate: Boolean,
    private val startValue: Float?,
    private val viewModel: SwipeAnimationState,
    private val from: Float,
    private val to: Float,
    private val duration: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without animate or a start value, the animation runs on from the anchor's current position.
        if (animate || startValue != null) {
            viewModel.anchorState.snapTo(from)
        }
        // snapTo suspends, so cancellation may already have happened; the animation is then skipped.
        if (scope.isActive) {
            viewModel.isAnimating.value = false
            // Targets of 1 and above use the offset spring, smaller ones the fraction spring.
            val spec = if (to >= 1.0f) viewModel.offsetSpring else viewModel.fractionSpring
            viewModel.anchorState.animateTo(
                targetValue = to,
                animationSpec = spec,
                initialVelocity = duration,
                onFrame = AnimationUpdate(to, viewModel, 0)
            )
        }
    }
}
