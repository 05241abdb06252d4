// Stand-in for androidx.compose.animation.core.CubicBezierEasing.
package app.core

/** A cubic Bézier easing through (0,0), (x1,y1), (x2,y2), (1,1): the fraction of time in, the fraction of change out. */
class CubicEasing(private val x1: Float, private val y1: Float, private val x2: Float, private val y2: Float) : (Float) -> Float {
    private fun bezier(t: Float, p1: Float, p2: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t
    }

    override fun invoke(fraction: Float): Float {
        if (fraction <= 0f) return 0f
        if (fraction >= 1f) return 1f
        // x(t) rises monotonically on [0, 1], so bisection finds the t whose x is the fraction.
        var low = 0f
        var high = 1f
        repeat(30) {
            val mid = (low + high) / 2
            if (bezier(mid, x1, x2) < fraction) low = mid else high = mid
        }
        return bezier((low + high) / 2, y1, y2)
    }

    /** The eased fraction, under Compose's Easing.transform name. */
    fun transform(fraction: Float): Float = invoke(fraction)

    companion object {
        /** Fast out, slow in: Compose's default easing. */
        @JvmField
        val STANDARD = CubicEasing(0.4f, 0f, 0.2f, 1f)
    }
}
