package app.core

/**
 * Where a press on a surface sends its two animatables (DebouncedUpdater's forPoint, DragTrackingLambda's
 * compute): the press point's place across the surface, -1 at one edge to 1 at the other, times the reach
 * along that axis; x goes to startScale, y to endScale.
 */
/** Transition under the name DragTrackingLambda reads it by. */
typealias Targets = Transition

object Transition {
    @JvmStatic
    fun forPoint(x: Float, y: Float, width: Int, height: Int, reachX: Float, reachY: Float): ScaleSource =
        ScaleSource(across(x, width) * reachX, across(y, height) * reachY)

    /** forPoint under the name DragTrackingLambda calls it by. */
    @JvmStatic
    fun compute(x: Float, y: Float, width: Int, height: Int, reachX: Float, reachY: Float): ScaleSource =
        forPoint(x, y, width, height, reachX, reachY)

    private fun across(position: Float, size: Int): Float =
        if (size <= 0) 0f else (position / size * 2f - 1f).coerceIn(-1f, 1f)
}
