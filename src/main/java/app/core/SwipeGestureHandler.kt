/*
 * Turns horizontal drags on a song row into two actions. Releasing more than 48 px right queues
 * the track to play next, and more than 48 px left adds it to favorites, each with a long-press
 * haptic and a message. A gesture locks onto the horizontal axis once its x travel passes the
 * threshold and is over 1.35 times its y travel. A mainly vertical drag is let go before that.
 * Once locked, moves are consumed and the offset, clamped to ±90, follows the finger; afterwards
 * the row animates back on the view scope.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * A song row's swipe. The row passes no lock distance or settle spring, so the lock takes 24 px and the row
 * settles back on the default spring.
 */
class SwipeGestureHandler @JvmOverloads constructor(
    private val haptics: HapticFeedback,
    private val controller: ChartController,
    private val track: Track,
    private val appContainer: AppContainer,
    private val viewScope: CoroutineScope,
    private val offset: MutableFloatState,
    private val threshold: Float = 24f,
    private val settleSpec: AnimSpec = CoroutineContextHolder()
) : PointerInputEventHandler {

    /** The gesture area runs the swipe for each gesture in turn (Compose's awaitEachGesture). */
    override suspend fun invoke(scope: Any?): Any? =
        (scope as PointerInputScope).awaitPointerEventScope { while (true) invoke() }
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown(requireUnconsumed = false)
        var accumX = 0f
        var accumY = 0f
        var axis = 0
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Only the pointer that first went down is followed; if it is missing from an event,
            // the gesture ends.
            val change = event.changes.firstOrNull { it.id == down.id }
            if (change != null) {
                if (change.pressed) {
                    val delta = change.positionChange()
                    accumX += delta.x
                    accumY += delta.y
                    if (axis == 0) {
                        // a mainly vertical drag is left to the scrolling container
                        if (abs(accumY) > viewConfiguration.touchSlop * 0.85f && abs(accumY) >= abs(accumX)) {
                            break
                        }
                        // With threshold 24, x 30 and y 20 locks because 30 beats 27, while x 30
                        // and y 25 does not because 30 is below 33.75.
                        if (abs(accumX) > threshold && abs(accumX) > abs(accumY) * 1.35f) {
                            axis = 1
                        }
                    }
                    if (axis != 0) {
                        change.consume()
                        // Adds this event's x delta, not the accumulated travel, so movement
                        // before the locking event never shows; offset 85 plus 10 clamps to 90.
                        offset.floatValue = (delta.x + offset.floatValue).coerceIn(-90f, 90f)
                    }
                    continue
                }
                if (axis != 0) {
                    val released = offset.floatValue
                    if (released > 48f) {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        val queue = controller.queue
                        val list = listOf(track)
                        queue.runOrQueue(QueueInsert(queue, list, 0))
                        controller.logger.showMessage("Playing next: ${track.title}")
                    } else if (released < -48f) {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        appContainer.appScope.launch(block = FavoriteAdd(appContainer, track))
                        controller.logger.showMessage("Added to favorites")
                    }
                    viewScope.launch(block = SettleAnimation(released, settleSpec, offset, 0))
                    return
                }
            }
            // Reached when the followed pointer is gone, or lifts before the axis locked.
            break
        }
        // Runs after every break from the loop and returns a row still displaced from zero.
        if (axis != 0 && offset.floatValue != 0f) {
            val current = offset.floatValue
            viewScope.launch(block = SettleAnimation(current, settleSpec, offset, 1))
        }
    }
}
