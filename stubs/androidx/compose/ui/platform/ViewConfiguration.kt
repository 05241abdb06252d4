// Stand-in for androidx.compose.ui.platform.ViewConfiguration: the touch slop a gesture must pass (8 dp) and the
// long-press timeout.
package androidx.compose.ui.platform

interface ViewConfiguration {
    val touchSlop: Float

    /** How long a press is held before it is a long press (the platform's timeout). */
    fun longPressTimeoutMillis(): Long = android.view.ViewConfiguration.getLongPressTimeout().toLong()
}

class DensityViewConfiguration(density: Float) : ViewConfiguration {
    override val touchSlop = 8f * density
}
