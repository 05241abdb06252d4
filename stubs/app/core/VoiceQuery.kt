// Stand-in for Compose's detectVerticalDragGestures(onDragStart, onVerticalDrag) under the name LongPressHandler calls:
// over the pointer scope stand-in, a vertical drag reports its start position and each move's change and delta; and
// the rest of detectDragGestures' gesture (perform) once SessionInitJob.run has the first down.
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation

object VoiceQuery {
    @JvmStatic
    fun detectPress(scope: Threshold, onDragStart: Function1<Any?, Any?>, onVerticalDrag: Function2<Any?, Any?, Any?>, completion: Continuation<*>?): Any {
        val pointer = scope as PointerScope
        val x = pointer.width / 2f
        var y = 0f
        pointer.detectVerticalDrags(
            onStart = { start ->
                y = start
                onDragStart.invoke(Offset(x, start))
            },
            onDrag = { dy ->
                val change = FrameCallback(0L, 0L, Offset(x, y + dy), true, 0L, Offset(x, y), true)
                y += dy
                onVerticalDrag.invoke(change, dy)
            },
            onEnd = {},
            onCancel = {},
        )
        return Unit
    }

    /**
     * Compose's detectDragGestures after its first down (initialDown, the Initial pass): unless shouldAwaitTouchSlop
     * says no, the drag starts once the pointer passes the touch slop in any direction (the slop change consumed, the
     * distance past it kept); then onDragStart gets the down, the drag's position and that distance, onDrag each move
     * and its delta (consumed), and the gesture ends in onDragEnd with the lifting change, or onDragCancel when another
     * handler consumed a move.
     */
    @JvmStatic
    suspend fun perform(
        scope: CollectScope,
        initialDown: FrameCallback,
        shouldAwaitTouchSlop: SessionConfig,
        onDragStart: SessionRequest,
        onDrag: Function2<Any?, Any?, Any?>,
        onDragCancel: ClickAction,
        onDragEnd: ScriptedAction,
    ) {
        val awaitTouchSlop = shouldAwaitTouchSlop.invoke()
        if (!awaitTouchSlop) initialDown.consume()
        val down = scope.awaitFirstDown(false)
        var overSlop = Offset.Zero
        var drag: FrameCallback? = initialDown
        if (awaitTouchSlop) {
            do {
                drag = awaitSlop(scope, down.id) { change, over ->
                    change.consume()
                    overSlop = over
                }
            } while (drag != null && !drag.isConsumed)
        }
        if (drag == null) return
        onDragStart.invoke(down, drag.position, overSlop)
        onDrag.invoke(drag, overSlop)
        while (true) {
            val change = scope.awaitPointerEvent().changes.firstOrNull { it.id == drag.id }
            if (change == null || change.isConsumed) {
                onDragCancel.invoke()
                return
            }
            if (!change.pressed) {
                onDragEnd.invoke(change)
                return
            }
            if (change.position != change.previousPosition) {
                onDrag.invoke(change, change.positionChange())
                change.consume()
            }
        }
    }

    /** Compose's awaitTouchSlopOrCancellation with no orientation: the change that passed the slop, or null. */
    private suspend fun awaitSlop(scope: CollectScope, id: Long, onSlop: (FrameCallback, Offset) -> Unit): FrameCallback? {
        val slop = scope.viewConfiguration.touchSlop
        var total = Offset.Zero
        while (true) {
            val change = scope.awaitPointerEvent().changes.firstOrNull { it.id == id } ?: return null
            if (change.isConsumed || !change.pressed) return null
            total += change.position - change.previousPosition
            val distance = total.getDistance()
            if (distance >= slop) {
                onSlop(change, Offset(total.x - total.x / distance * slop, total.y - total.y / distance * slop))
                if (change.isConsumed) return change
                total = Offset.Zero
            }
        }
    }
}

/** detectDragGestures' shouldAwaitTouchSlop under the name SessionInitJob.run hands on: whether the drag waits for the slop. */
fun interface SessionConfig {
    fun invoke(): Boolean
}

/** detectDragGestures' onDragStart under the name SessionInitJob.run hands on: the down, the drag's start and the distance past the slop. */
fun interface SessionRequest {
    fun invoke(down: FrameCallback, position: Offset, overSlop: Offset)
}
