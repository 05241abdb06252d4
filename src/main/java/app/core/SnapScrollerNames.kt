package app.core

import kotlin.math.abs
import kotlin.math.sign

/** The tabs as the tab strip's press body (SnapScroller) steps through them: AnchorEnum's entries in order. */
typealias ModeEntries = kotlin.enums.EnumEntries<AnchorEnum>

/** The pointer's velocity tracker under the name the tab strip's press body makes it by. */
typealias MotionTracker = VelocityTracker

/** The pull past either end of the tab strip, damped: the further past, the less the strip follows. */
object Resistance {
    /** [overshoot] past the end, damped against [extent] (the strip's length): never more than [extent]. */
    @JvmStatic
    fun dampen(overshoot: Float, extent: Float): Float {
        if (extent <= 0f) return 0f
        val pulled = abs(overshoot)
        return sign(overshoot) * (1f - 1f / (pulled * 0.55f / extent + 1f)) * extent
    }
}
