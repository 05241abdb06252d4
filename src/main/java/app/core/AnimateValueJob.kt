package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Snaps the anchor of [viewModel] to [from] when [dragging] is set or a [velocity]
 * is given, then, if the scope is still active, animates it to [to].
 * SwipeAnimationState launches it as a block; [completion] is the coroutine-body slot its
 * constructor call passes (always null there).
 */
class AnimateValueJob(
    private val dragging: Boolean,
    private val velocity: Float?,
    private val viewModel: SwipeAnimationState,
    private val from: Float,
    private val to: Float,
    private val initialVelocity: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a drag or a given velocity, the animation runs on from the anchor's current position.
        if (dragging || velocity != null) {
            viewModel.anchorState.snapTo(from)
        }
        // snapTo suspends, so cancellation may already have happened; the animation is then skipped.
        if (scope.isActive) {
            viewModel.isDragging.value = false
            // Targets of 1 and above use the offset spring, smaller ones the fraction spring.
            val spec = if (to >= 1.0f) viewModel.offsetSpring else viewModel.fractionSpring
            viewModel.anchorState.animateTo(
                targetValue = to,
                animationSpec = spec,
                initialVelocity = initialVelocity,
                onFrame = AnimationUpdate(to, viewModel, 0)
            )
        }
    }
}
