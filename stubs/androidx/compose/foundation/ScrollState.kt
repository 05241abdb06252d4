// Stand-in for androidx.compose.foundation.ScrollState as the auto-scroll loop drives it: the scrolled
// pixels (moved by dispatchDelta, or animated to a position), the most they can reach, and whether a drag
// gesture holds the content.
package androidx.compose.foundation

class ScrollState {
    var value = 0f
        private set
    val gesture = Gesture()

    /** The largest value a scroll can reach; unbounded until a layout sets it. */
    var maxValue = Int.MAX_VALUE

    fun dispatchDelta(delta: Float) {
        value += delta
    }

    /** Jumps to [target], held within 0..maxValue. */
    suspend fun scrollTo(target: Int) = snapTo(target)

    /** Jumps to [target], held within 0..maxValue, without suspending. */
    fun snapTo(target: Int) {
        value = target.coerceIn(0, maxValue).toFloat()
    }

    /** Scrolls to [target], held within 0..maxValue, frame by frame along the default spring. */
    suspend fun animateScrollTo(target: Int) {
        val animation = app.core.Animatable2(value)
        animation.animateTo(target.coerceIn(0, maxValue).toFloat(), onFrame = { value = it.value })
    }

    class Gesture {
        var inProgress = false

        fun isInProgress() = inProgress
    }
}
