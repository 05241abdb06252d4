/*
 * Turns one horizontal pointer gesture into page changes of a pager whose pages are AnchorEnum
 * entries. It waits for a touch, hands mostly vertical drags to other handlers, and streams
 * horizontal drag offsets to the pager while the finger is down. On release it selects the
 * neighbouring page or settles back, using both distance and velocity. A finally block cancels an
 * unfinished swipe if the gesture ends any other way.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeTracker(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val threshold: Float
) {
    /**
     * Handles a single gesture from first down to release or abandonment, so it is expected to be
     * called again for each new gesture.
     */
    suspend fun collectSwipes(pointerScope: AwaitPointerEventScope) {
        val startPoint = pointerScope.awaitFirstDown(requireUnconsumed = false)
        val direction = pagerState.current()
        // A section with nested content keeps its own swipes
        if (pagerState.itemsFor(direction).size > 1) {
            return
        }
        val locDP = VelocityTracker()
        locDP.addPosition(startPoint.uptimeMillis, startPoint.position)
        var offsetX = 0f
        var swipeDetected = false
        var animationStarted = false

        try {
            while (true) {
                val event = pointerScope.awaitPointerEvent(PointerEventPass.Main)
                // The loop stops if the original pointer disappears or another handler has
                // consumed it.
                val newPoint = event.changes.firstOrNull { it.id == startPoint.id } ?: break
                val isPressed = newPoint.pressed
                val newPos = newPoint.position
                if (newPoint.isConsumed) {
                    break
                }
                locDP.addPosition(newPoint.uptimeMillis, newPos)
                offsetX = newPos.x - startPoint.position.x
                val min = newPos.y - startPoint.position.y
                if (!swipeDetected) {
                    // Mostly vertical movement is left to other gestures
                    if (Math.abs(min) > pointerScope.viewConfiguration.touchSlop && Math.abs(min) >= Math.abs(offsetX) * 0.9f) {
                        break
                    }
                    if (Math.abs(offsetX) > pointerScope.viewConfiguration.touchSlop * 2.0f && Math.abs(offsetX) > Math.abs(min) * 1.4f) {
                        swipeDetected = true
                    }
                }
                if (swipeDetected && isPressed) {
                    newPoint.consume()
                    // Width is kept at least 1 so an unmeasured zero size is never passed on.
                    var pageWidth = pointerScope.size.width
                    if (pageWidth < 1) {
                        pageWidth = 1
                    }
                    scope.launch { pagerState.followDrag(direction, offsetX, pageWidth) }
                }
                // While the finger is down the loop keeps reading events; only a release reaches
                // the decision below.
                if (isPressed) {
                    continue
                }
                if (swipeDetected) {
                    // If the page changed elsewhere during the drag, the gesture ends without
                    // choosing a new page.
                    if (pagerState.current() != direction) {
                        break
                    }
                    newPoint.consume()
                    val velocity = locDP.calculateVelocity().x
                    var pageWidth2 = pointerScope.size.width
                    if (pageWidth2 < 1) {
                        pageWidth2 = 1
                    }
                    val nextPage = when {
                        // A rightward drag targets the previous entry and a leftward one the next;
                        // at either end getOrNull yields null, which leads to settling.
                        offsetX > 0.0f -> AnchorEnum.entries.getOrNull(direction.ordinal - 1)
                        offsetX < 0.0f -> AnchorEnum.entries.getOrNull(direction.ordinal + 1)
                        else -> null
                    }
                    val absDistance = Math.abs(offsetX)
                    // With width 1080 and threshold 100, distance passes above 270 px or above 175
                    // px. A 120 px left drag at -900 px/s fails on distance but passes on
                    // velocity, because velocity and offset share a sign and 120 > 50.
                    val passedDistance = absDistance > pageWidth2 * 0.25f || Math.abs(offsetX) > 1.75f * threshold
                    val absVelocity = Math.abs(velocity)
                    val passedVelocity = absVelocity > 750.0f && velocity * offsetX > 0.0f && Math.abs(offsetX) > threshold * 0.5f
                    if (nextPage != null && (passedDistance || passedVelocity)) {
                        animationStarted = true
                        pagerState.select(nextPage)
                    } else {
                        scope.launch { pagerState.settle(direction) }
                    }
                }
                break
            }
        } finally {
            // Runs on any exit, including cancellation, when a swipe was detected but no new page
            // was selected and the pager is still on the starting page.
            if (swipeDetected && !animationStarted && pagerState.current() == direction) {
                scope.launch { pagerState.cancelSwipe(direction) }
            }
        }
    }
}
