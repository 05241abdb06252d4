// Stand-in for androidx.compose.ui.platform.ViewConfiguration: the touch slop a gesture must pass (8 dp).
package androidx.compose.ui.platform

interface ViewConfiguration {
    val touchSlop: Float
}

class DensityViewConfiguration(density: Float) : ViewConfiguration {
    override val touchSlop = 8f * density
}
