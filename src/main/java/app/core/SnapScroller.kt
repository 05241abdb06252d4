/*
 * Handles one press on a horizontal row of equal-width items, from pointer down to release. On
 * press it highlights the item under the finger and, if that item is the one currently in place,
 * starts the settle animation straight away. Once the pointer moves past the touch slop, the press
 * becomes a drag. The drag moves positionState with damping past either end, and gives a haptic
 * tick each time the item under the centre changes. On release it selects a target, which is the
 * pressed item for a tap or a velocity-projected item for a drag, then animates positionState onto
 * it. All animations are launched in scope and not awaited.
 */
package app.core

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnapScroller(
    private val itemSizePx: Float,
    private val layoutInfo: ModeEntries,
    private val positionState: Animatable2,
    private val listState: PagerState,
    private val scope: CoroutineScope,
    private val snapEnabled: Boolean,
    private val snapController: HapticFeedbackHelper,
    private val highlightState: SettableValue,
    private val settleState: Animatable2,
    private val selectedState: CoroutineContextHolder,
    private val selectionState: SettableValue,
    private val flingState: Animatable2,
    private val flingSpec: CoroutineContextHolder
) {
    suspend operator fun invoke(sq: SnapSession) {
        val down = awaitDown(sq)
        // The high 32 bits of the packed position hold the x coordinate as float bits.
        val positionPx = Float.fromBits((down.position shr 32).toInt())
        // With 100 px items, a press at x = 250 gives index 2, clamped to the last index.
        var targetIndex = (positionPx / itemSizePx).toInt().coerceIn(0, layoutInfo.lastIndex)
        val halfItem = itemSizePx / 2f
        // The press landed on the item that is currently in place.
        val willCommit = abs(positionPx - (positionState.value + halfItem)) < halfItem
        highlightState.setValue(targetIndex)
        // Offset of the finger from the current position, so the drag moves the row without a
        // jump.
        var commitOffsetPx = positionPx - positionState.value
        // Starts from the current selection's ordinal, so the first tick fires only when the drag
        // reaches another index.
        var landIndex = listState.selected().ordinal

        val tracker = MotionTracker()
        tracker.addPosition(down.uptime, down.position)

        if (willCommit) {
            scope.launch { settleState.animateTo(1f, selectedState) }
        }

        var dragging = false
        var last: PointerChange? = null
        // Follow the pointer until it is lifted or lost.
        while (true) {
            val event = sq.awaitEvent(EventPass.Main)
            // Only the pointer that went down is followed; other pointers are ignored.
            val change = event.changes.firstOrNull { it.id == down.id }
            if (change != null) {
                last = change
            }
            if (change == null || !change.pressed) {
                break
            }

            val changePosition = change.position
            tracker.addPosition(change.uptime, changePosition)
            val x = Float.fromBits((changePosition shr 32).toInt())

            // Moving past the touch slop turns the press into a drag.
            if (!dragging && abs(x - positionPx) > sq.viewConfig().touchSlop()) {
                selectionState.setValue(true)
                highlightState.setValue(null)
                if (!willCommit) {
                    scope.launch { settleState.animateTo(1f, selectedState) }
                    // When the press was not on the placed item, the finger is treated as the
                    // item's centre from here on.
                    commitOffsetPx = itemSizePx / 2f
                }
                dragging = true
            }

            if (dragging) {
                // Consuming the change keeps other handlers from acting on the drag.
                change.consume()
                var offset = x - commitOffsetPx
                val maxOffset = layoutInfo.lastIndex * itemSizePx
                // Past either end the offset is damped.
                if (offset < 0f) {
                    offset = Resistance.dampen(offset, layoutInfo.size * itemSizePx)
                } else if (offset > maxOffset) {
                    // Past the last item, only the overshoot is damped and then added back.
                    offset = Resistance.dampen(offset - maxOffset, layoutInfo.size * itemSizePx) + maxOffset
                }
                val snapOffset = offset
                scope.launch { positionState.snapTo(snapOffset) }
                if (!snapEnabled) {
                    // With snapping off, the current horizontal velocity is mirrored into
                    // flingState on every move.
                    val velocity = DurationValue.xOf(tracker.calculate())
                    scope.launch { flingState.snapTo(velocity) }
                }
                // Picks the item whose span holds the row's centre. With 100 px items, offset 160
                // gives (50 + 160) / 100 = 2.1, which is index 2.
                val index = ((itemSizePx / 2f + offset) / itemSizePx).toInt().coerceIn(0, layoutInfo.size - 1)
                if (index != landIndex) {
                    snapController.tick()
                }
                landIndex = index
            }
        }

        highlightState.setValue(null)
        selectionState.setValue(false)
        // Consumes the final change, if any, so the release is not handled elsewhere.
        last?.consume()

        // A tap uses zero velocity. For a drag, the projection below adds about 99 px per 1000 of
        // velocity. At position 180 with 100 px items, (50 + 99 + 180) / 100 = 3.29 lands on index
        // 3.
        val releaseVelocity = if (dragging) DurationValue.xOf(tracker.calculate()) else 0f
        if (dragging) {
            // Project the release velocity onto the position to pick the landing item.
            targetIndex = ((itemSizePx / 2f + (releaseVelocity / 1000f * 0.99f / 0.00999999f + positionState.value))
                    / itemSizePx).toInt().coerceIn(0, layoutInfo.lastIndex)
        }
        // A tap always selects and gives feedback. A drag does so only when the landing item
        // differs from the current selection.
        if (!dragging || layoutInfo[targetIndex] != listState.selected()) {
            snapController.perform(4)
            listState.select(layoutInfo[targetIndex])
        }

        scope.launch { settleState.animateTo(0f) }
        scope.launch { flingState.animateTo(0f) }
        val landingIndex = targetIndex
        // Animates to the landing item's offset, starting from the release velocity.
        scope.launch { positionState.animateTo(landingIndex * itemSizePx, flingSpec, releaseVelocity) }
    }
}
