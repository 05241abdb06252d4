package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.DensityViewConfiguration
import androidx.compose.ui.unit.IntSize

/**
 * Stand-in for Compose's PointerInputScope and its gesture detectors (detectTapGestures,
 * detectHorizontalDragGestures, detectDragGesturesAfterLongPress). A gesture body registers the
 * detectors it waits on, or waits for pointer events in [awaitPointerEventScope]; a driver
 * (UiTree.tap / UiTree.drag) plays a tap or a drag to them. Positions are in px of a node [width]
 * by [height] px, at density 1.
 */
class PointerScope(@JvmField val width: Int, @JvmField val height: Int) : Threshold, GestureScope, InputScope {
    override val size get() = IntSize(width, height)
    override val density get() = 1f
    override val viewConfiguration = DensityViewConfiguration(density)
    var currentEvent = StateSnapshot(emptyList())
        private set
    private val awaiters = mutableListOf<PointerAwaiter>()
    private var time = 0L
    private var lastPosition = Offset.Zero
    private var down = false

    override suspend fun <R> awaitPointerEventScope(block: suspend CollectScope.() -> R): R {
        val awaiter = PointerAwaiter(this)
        awaiters += awaiter
        try {
            return awaiter.block()
        } finally {
            awaiters -= awaiter
        }
    }

    /** Sends one pointer's next state (16 ms after the last) to the waiting bodies, pass by pass. */
    private fun send(position: Offset, pressed: Boolean) {
        time += 16
        val change = FrameCallback(0L, time, position, pressed, time - 16, if (down) lastPosition else position, down)
        lastPosition = position
        down = pressed
        currentEvent = StateSnapshot(listOf(change))
        for (pass in MainDispatcher.entries) {
            awaiters.toList().forEach { it.offer(currentEvent, pass) }
        }
    }

    /** Plays a press at from, [moves] moves to to and a release there, to bodies waiting for events; false when none waits. */
    private fun play(from: Offset, to: Offset, moves: Int): Boolean {
        if (awaiters.isEmpty()) return false
        send(from, true)
        for (i in 1..moves) {
            send(from + (to - from) * (i / moves.toFloat()), true)
        }
        send(to, false)
        return true
    }

    /**
     * Plays a two-finger pinch across the middle: the fingers go down a fraction [fromSpread] of the width apart, move
     * apart (or together) to [toSpread] in ten moves and lift; false when no body waits for events.
     */
    fun pinch(fromSpread: Float, toSpread: Float): Boolean {
        if (awaiters.isEmpty()) return false
        var previous = fromSpread
        for (step in 0..11) {
            val spread = if (step == 0) fromSpread else fromSpread + (toSpread - fromSpread) * minOf(step, 10) / 10f
            time += 16
            currentEvent = StateSnapshot(listOf(-1, 1).mapIndexed { id, side ->
                FrameCallback(id.toLong(), time, Offset(width / 2f + side * spread * width / 2f, height / 2f), step <= 10, time - 16,
                    Offset(width / 2f + side * previous * width / 2f, height / 2f), step > 0)
            })
            previous = spread
            for (pass in MainDispatcher.entries) {
                awaiters.toList().forEach { it.offer(currentEvent, pass) }
            }
        }
        return true
    }

    /** A tap at (x, y) px. */
    fun interface TapListener {
        fun onTap(x: Float, y: Float)
    }

    /** A drag along one axis: its start position, each move's delta, its end (or its cancel). */
    class DragListener(
        @JvmField val onStart: (Float) -> Unit,
        @JvmField val onDrag: (Float) -> Unit,
        @JvmField val onEnd: () -> Unit,
        @JvmField val onCancel: () -> Unit,
    )

    @JvmField val taps = mutableListOf<TapListener>()
    @JvmField val horizontalDrags = mutableListOf<DragListener>()
    @JvmField val verticalDrags = mutableListOf<DragListener>()

    /** detectTapGestures(onTap). */
    fun detectTaps(onTap: TapListener) {
        taps += onTap
    }

    /** detectHorizontalDragGestures(onDragStart, onDragEnd, onDragCancel, onHorizontalDrag). */
    fun detectHorizontalDrags(onStart: (Float) -> Unit, onDrag: (Float) -> Unit, onEnd: () -> Unit, onCancel: () -> Unit) {
        horizontalDrags += DragListener(onStart, onDrag, onEnd, onCancel)
    }

    /** detectVerticalDragGestures (VoiceQuery.detectPress): a vertical drag, played by [dragVertically]. */
    fun detectVerticalDrags(onStart: (Float) -> Unit, onDrag: (Float) -> Unit, onEnd: () -> Unit, onCancel: () -> Unit) {
        verticalDrags += DragListener(onStart, onDrag, onEnd, onCancel)
    }

    /** detectDragGesturesAfterLongPress, as a vertical list's reordering uses it. */
    fun detectVerticalDragsAfterLongPress(onStart: (Float) -> Unit, onDrag: (Float) -> Unit, onEnd: () -> Unit, onCancel: () -> Unit) {
        verticalDrags += DragListener(onStart, onDrag, onEnd, onCancel)
    }

    /** Plays a tap at the given fractions of the node's size; false when nothing waits for a tap. */
    fun tap(xFraction: Float, yFraction: Float): Boolean {
        if (taps.isEmpty()) return play(Offset(xFraction * width, yFraction * height), Offset(xFraction * width, yFraction * height), 0)
        taps.toList().forEach { it.onTap(xFraction * width, yFraction * height) }
        return true
    }

    /** Plays a horizontal drag from one fraction of the width to another in ten moves; false when nothing waits for one. */
    fun dragHorizontally(fromFraction: Float, toFraction: Float): Boolean =
        drag(horizontalDrags, fromFraction * width, toFraction * width) ||
            play(Offset(fromFraction * width, height / 2f), Offset(toFraction * width, height / 2f), 10)

    /** Plays a vertical drag (after a long press) from one fraction of the height to another. */
    fun dragVertically(fromFraction: Float, toFraction: Float): Boolean =
        drag(verticalDrags, fromFraction * height, toFraction * height) ||
            play(Offset(width / 2f, fromFraction * height), Offset(width / 2f, toFraction * height), 10)

    private fun drag(listeners: List<DragListener>, from: Float, to: Float): Boolean {
        if (listeners.isEmpty()) return false
        for (listener in listeners.toList()) {
            listener.onStart(from)
            val step = (to - from) / 10f
            repeat(10) { listener.onDrag(step) }
            listener.onEnd()
        }
        return true
    }
}
