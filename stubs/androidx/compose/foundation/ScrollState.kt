// Stand-in for androidx.compose.foundation.ScrollState as the auto-scroll loop drives it: the scrolled
// pixels (moved by dispatchDelta) and whether a drag gesture holds the content.
package androidx.compose.foundation

class ScrollState {
    var value = 0f
        private set
    val gesture = Gesture()

    fun dispatchDelta(delta: Float) {
        value += delta
    }

    class Gesture {
        var inProgress = false

        fun isInProgress() = inProgress
    }
}
