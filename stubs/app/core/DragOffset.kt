// Stand-in names for Compose's settle of a dragged offset back to rest (SuspendStepLambda kind 8): the offset, a MutableFloatState
// (oz4 with h/i, its float value, as SnapAnimationJob names it), and the animate block that writes each value into it.
package app.core

import androidx.compose.runtime.MutableFloatState

typealias DragOffset = MutableFloatState

/** The offset's current value (getFloatValue). */
fun DragOffset.value(): Float = floatValue

typealias oz4 = DragOffset

fun oz4.h(): Float = floatValue

fun oz4.i(value: Float) {
    floatValue = value
}

/** animate's block: kind 1 writes each animated value into the offset (the velocity is not used). */
class OffsetUpdater(private val offset: DragOffset, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, velocity: Any?): Any? {
        offset.floatValue = value as Float
        return Unit
    }
}
