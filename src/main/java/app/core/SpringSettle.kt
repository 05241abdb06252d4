/*
 * Moves a scroll value toward a target in repeated passes, keeping the on-screen scroll and the
 * stored animation state in step. Each pass measures the gap from the animation value to the
 * target. If the gap is large and the state is not at rest, it nudges by one threshold and then
 * animates the rest, forwarding each frame's change. Otherwise it nudges the whole gap at once. A
 * shared flag, set by interruptions or by the step call, decides whether another pass runs.
 */
package app.core

import app.core.WheelScrollDelta as SpringState
import app.core.WheelScrollLogic as SpringAnimator
import kotlin.math.abs
import kotlin.math.sign

suspend fun springSettle(
    scope: ArtistState,
    target: FloatHolder,
    valueRef: Holder,
    stateRef: Holder,
    threshold: Float,
    animator: SpringAnimator,
    frameDt: Float,
    viewModel: ArtistViewModel,
) {
    // The flag starts true so the loop runs at least once, and each pass clears it first.
    val settled = BooleanRef()
    settled.`value` = true

    while (settled.`value`) {
        settled.`value` = false

        val impulse = (target.`value` - (valueRef.`value` as AnimationState).valueState.value as Float)
        // True when the state reports rest or the gap is under the threshold, which picks the
        // single-nudge branch.
        val dist = (stateRef.`value` as SpringState).atRest || abs(impulse) < threshold

        if (!dist) {
            // Apply directed nudge up to threshold magnitude
            val step = sign(impulse) * threshold
            animator.nudge(scope, step)
            valueRef.`value` = (valueRef.`value` as AnimationState).copyState(
                ((valueRef.`value` as AnimationState).valueState.value as Float) + step
            )
            // Animation length for the remaining distance, capped at 100
            val remaining = abs(target.`value` - (valueRef.`value` as AnimationState).valueState.value as Float)
            // For example, a remaining gap of 30 with frameDt 0.5 gives 60 frames, and any result
            // above 100 becomes 100.
            val frames = CollectionUtils.roundToInt(remaining / frameDt).coerceAtMost(100)

            // An interruption during the animation sets the flag, so the step call below is
            // skipped and another pass runs.
            val onFrame = {
                if (animator.isInterrupted(stateRef, target, viewModel)) {
                    settled.`value` = true
                }
            }

            // Settle remaining distance with a smooth animation, nudging by each frame's change
            var previous = (valueRef.`value` as AnimationState).valueState.value as Float
            (valueRef.`value` as AnimationState).animate(
                target = target.`value`,
                spec = DefaultDraw.springSpec(frames, easing = Easings.standard),
                updateModel = true,
                post = { v ->
                    animator.nudge(scope, v - previous)
                    previous = v
                    onFrame()
                }
            )

            if (!settled.`value`) {
                // Passes 50 minus the frame count, which is negative when there are more than 50
                // frames.
                settled.`value` = SpringAnimator.step(animator, stateRef, target, viewModel, valueRef, (50L - frames))
            }
        } else {
            // Close to the target or at rest: apply the whole remaining offset at once
            animator.nudge(scope, impulse)

            settled.`value` = SpringAnimator.step(animator, stateRef, target, viewModel, valueRef, 50L)
        }
    }
}
