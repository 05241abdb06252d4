/*
 * Turns a press that lands near a half ring above the bottom center of the element into a dial
 * drag. Once the drag passes the touch slop and mostly follows the ring, it resets the spring,
 * updates the sink to the source value, calls finishedCallback with true and plays a haptic. Each
 * later move is consumed and mapped to a 0 to 1 position in angleState, with a tick haptic per
 * step. On release it starts the timed animation and reports a duration scaled by that position.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

suspend fun AwaitPointerEventScope.gestureTrackingJob(
    duration: Long,
    listener: SpringAnimator,
    source: AnimatedFloat,
    handle: HapticFeedbackHelper,
    reporter: TimedAnimation,
    sink: AnimatedFloat,
    finishedCallback: MutableState<(Boolean) -> Unit>,
    angleState: MutableState<Float?>,
    durationCallback: MutableState<(Long) -> Unit>,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    if (duration <= 0L) return

    // The ring radius is the smaller of half the width and the height above the center, each less
    // 14dp, and never below 1 pixel.
    val glowRadius = min(
        size.width / 2f - 14.dp.toPx(),
        size.height - 10.dp.toPx() - 14.dp.toPx()
    ).coerceAtLeast(1f)
    val focalCenter = Offset(size.width / 2f, size.height - 10.dp.toPx())
    val startOffset = down.position - focalCenter
    val trajectory = startOffset.getDistance()
    // Only track touches that start on the arc around the bottom center
    if (trajectory < glowRadius * 0.52f || trajectory > glowRadius * 1.25f || startOffset.y > 24.dp.toPx()) return

    val startAngle = atan2(-startOffset.y, startOffset.x).coerceIn(0f, PI.toFloat())
    // axis points along the ring at the press point and tangent points out from the center, so the
    // projections below split the drag into along-ring and radial parts.
    val axis = Offset(sin(startAngle.toDouble()).toFloat(), cos(startAngle.toDouble()).toFloat())
    val tangent = Offset(cos(startAngle.toDouble()).toFloat(), -sin(startAngle.toDouble()).toFloat())
    var clockwiseScore = -1
    var counterClockwiseScore = 0

    try {
        while (true) {
            val state = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull { it.id == down.id }
            if (state == null || !state.pressed) break
            val gestureVector = state.position - down.position
            if (counterClockwiseScore == 0) {
                // Moves within the touch slop stay unconsumed while the loop waits for the next
                // event.
                if (gestureVector.getDistance() < viewConfiguration.touchSlop) continue
                val tangentSquared = abs(gestureVector.x * axis.x + gestureVector.y * axis.y)
                val radial = abs(gestureVector.x * tangent.x + gestureVector.y * tangent.y)
                // Give up when the drag leaves the arc instead of following it
                if (tangentSquared < radial * 0.55f) {
                    return
                }
                counterClockwiseScore = 1
                listener.reset(source.value)
                sink.update(source.value)
                finishedCallback.value(true)
                handle.performDefaultHaptic()
                counterClockwiseScore = 1
            }
            state.consume()
            val fromCenter = state.position - focalCenter
            var pointerAngle = atan2(-fromCenter.y, fromCenter.x)
            if (pointerAngle < 0f) {
                pointerAngle = if (fromCenter.x < 0f) PI.toFloat() else 0f
            }
            // The left end gives 0 and the right end 1; a pointer straight above the center gives
            // 0.5.
            val progress = (1f - pointerAngle / PI.toFloat()).coerceIn(0f, 1f)
            angleState.value = progress
            // One haptic tick per step of the 60 units along the arc, five units each
            val tick = (progress * 60f / 5f).toInt()
            if (tick != clockwiseScore) {
                if (clockwiseScore >= 0) {
                    handle.performTickHaptic()
                }
                clockwiseScore = tick
            }
        }

        val angle = angleState.value
        if (counterClockwiseScore != 0 && angle != null) {
            reporter.start(sink.value, angle)
            handle.performDefaultHaptic()
            // For example, a position of 0.25 with a duration of 60000 reports 15000.
            durationCallback.value(((angle * duration).toLong()))
        }
    } finally {
        // Runs on release, early return or cancellation, so angleState never keeps a stale
        // position.
        angleState.value = null
        if (counterClockwiseScore != 0) {
            finishedCallback.value(false)
        }
    }
}
