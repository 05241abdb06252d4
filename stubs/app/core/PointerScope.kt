package app.core

/**
 * Stand-in for Compose's PointerInputScope and its gesture detectors (detectTapGestures,
 * detectHorizontalDragGestures, detectDragGesturesAfterLongPress). No pointer events reach a screen
 * here: a gesture body registers the detectors it waits on, and a driver (UiTree.tap / UiTree.drag)
 * plays a tap or a drag to them. Positions are in px of a node [width] by [height] px.
 */
class PointerScope(@JvmField val width: Int, @JvmField val height: Int) : Threshold {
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

    /** detectDragGesturesAfterLongPress, as a vertical list's reordering uses it. */
    fun detectVerticalDragsAfterLongPress(onStart: (Float) -> Unit, onDrag: (Float) -> Unit, onEnd: () -> Unit, onCancel: () -> Unit) {
        verticalDrags += DragListener(onStart, onDrag, onEnd, onCancel)
    }

    /** Plays a tap at the given fractions of the node's size; false when nothing waits for a tap. */
    fun tap(xFraction: Float, yFraction: Float): Boolean {
        if (taps.isEmpty()) return false
        taps.toList().forEach { it.onTap(xFraction * width, yFraction * height) }
        return true
    }

    /** Plays a horizontal drag from one fraction of the width to another in ten moves; false when nothing waits for one. */
    fun dragHorizontally(fromFraction: Float, toFraction: Float): Boolean = drag(horizontalDrags, fromFraction * width, toFraction * width)

    /** Plays a vertical drag (after a long press) from one fraction of the height to another. */
    fun dragVertically(fromFraction: Float, toFraction: Float): Boolean = drag(verticalDrags, fromFraction * height, toFraction * height)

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
