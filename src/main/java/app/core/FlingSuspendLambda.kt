/*
 * Tracks a single pointer press from its first down until it lifts or its change disappears,
 * writing normalized position and pressed state into the shared PressTiltState. A press animation
 * starts at the down. While the pointer drags, the press velocity drives tilt animations. On
 * release, the press and tilt jobs are replaced by release animations. Each animation is held in a
 * job slot on the state, so starting a new one cancels the previous one in that slot.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

// Follows one press: normalized pointer position, a velocity-based tilt while dragging, and a tap on release.
internal suspend fun AwaitPointerEventScope.FlingSuspendLambda(
    viewModel: PressTiltState,
    skipAnimation: Boolean,
    onFinished: (() -> Unit)?
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    var consumed = down.isConsumed
    val downPosition = down.position
    // Clamping to at least 1 keeps the divisions below finite when the layout has zero size.
    val availableWidth = max(1f, size.width.toFloat())
    val availableHeight = max(1f, size.height.toFloat())

    viewModel.pointerPosition.value = Offset(downPosition.x / availableWidth, downPosition.y / availableHeight)
    viewModel.isPressed.value = true

    viewModel.pressJob?.cancel()
    viewModel.pressJob = viewModel.scope.launch { viewModel.animatePress() }

    val tracker = VelocityTracker()
    tracker.addPosition(down.uptimeMillis, downPosition)
    // Tilt starts after 45% of the system slop, for example 3.6 px when the slop is 8 px. The tap
    // test below uses the full slop.
    val touchSlop = viewConfiguration.touchSlop * 0.45f

    var distance = 0f
    var inside = true

    while (true) {
        // The loop ends if the event no longer carries the original pointer.
        val change = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull { it.id == down.id } ?: break
        val position = change.position
        if (change.isConsumed) consumed = true
        if (!change.pressed) break

        // This sums the path length rather than the net displacement, so a drag that returns to
        // its start still counts as movement.
        distance += change.positionChange().getDistance()
        tracker.addPosition(change.uptimeMillis, position)
        // Bounds are checked on the raw position, before the clamping below.
        inside = position.x in 0f..availableWidth && position.y in 0f..availableHeight

        viewModel.pointerPosition.value = Offset(
            (position.x / availableWidth).coerceIn(0f, 1f),
            (position.y / availableHeight).coerceIn(0f, 1f)
        )

        if (!skipAnimation && distance > touchSlop) {
            val velocity = tracker.calculateVelocity()
            val velocityOffset = Offset(velocity.x, velocity.y)
            if (!skipAnimation) {
                // Tilt points along the drag velocity, growing up to 0.09 at 3200 px/s.
                val speed = hypot(velocityOffset.x, velocityOffset.y)
                // For example, 1600 px/s gives 0.5 × 0.09 = 0.045.
                val magnitude = min(1f, speed / 3200f) * 0.09f
                val target = if (speed > 1f) {
                    Offset(velocityOffset.x / speed * magnitude, velocityOffset.y / speed * magnitude)
                } else {
                    Offset.Zero
                }
                val current = viewModel.tilt.value
                // Changes smaller than 0.002 are ignored, so the animation is not restarted on
                // every event.
                if (hypot(target.x - current.x, target.y - current.y) >= 0.002f) {
                    viewModel.tiltJob?.cancel()
                    viewModel.tiltJob = viewModel.scope.launch { viewModel.tilt.animateTo(target) }
                }
            }
        }
    }

    // A tap needs an unconsumed press that ends inside the bounds and moves less than the full
    // slop in total.
    if (inside && distance < viewConfiguration.touchSlop && !consumed) {
        onFinished?.invoke()
    }

    viewModel.isPressed.value = false
    viewModel.pressJob?.cancel()
    viewModel.tiltJob?.cancel()
    viewModel.pressJob = viewModel.scope.launch { viewModel.animateRelease(skipAnimation) }
    // The tilt slot is reused for this release job.
    viewModel.tiltJob = viewModel.scope.launch { ToneFadeJob(viewModel, 1).run() }
    if (!skipAnimation) {
        viewModel.settleJob?.cancel()
        viewModel.settleJob = viewModel.scope.launch { viewModel.animateSettle() }
    }
}
