// Stand-in for androidx.compose.animation.core.SpringSpec<Float> under the name the files give it.
package app.core

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A damped spring (stiffness in 1/s², dampingRatio 1 = no overshoot) pulling the value to the target: the
 * stand-in for Compose's SpringSpec, under the name the files give it.
 */
class CoroutineContextHolder(
    @JvmField val dampingRatio: Float = 1f,
    @JvmField val stiffness: Float = 1500f,
    @JvmField val visibilityThreshold: Float = 0.01f,
) : FloatSpec {
    // Offset from the target and velocity after t seconds, solved in closed form.
    private fun solve(t: Double, x0: Double, v0: Double): DoubleArray {
        val w = sqrt(stiffness.toDouble())
        val z = dampingRatio.toDouble()
        return when {
            z == 1.0 -> {
                val c2 = v0 + w * x0
                val e = exp(-w * t)
                doubleArrayOf((x0 + c2 * t) * e, (c2 - w * (x0 + c2 * t)) * e)
            }
            z < 1.0 -> {
                val wd = w * sqrt(1 - z * z)
                val c2 = (v0 + z * w * x0) / wd
                val e = exp(-z * w * t)
                val x = e * (x0 * cos(wd * t) + c2 * sin(wd * t))
                val v = e * (-x0 * wd * sin(wd * t) + c2 * wd * cos(wd * t)) - z * w * x
                doubleArrayOf(x, v)
            }
            else -> {
                val root = w * sqrt(z * z - 1)
                val r1 = -z * w + root
                val r2 = -z * w - root
                val c2 = (r1 * x0 - v0) / (r1 - r2)
                val c1 = x0 - c2
                doubleArrayOf(c1 * exp(r1 * t) + c2 * exp(r2 * t), c1 * r1 * exp(r1 * t) + c2 * r2 * exp(r2 * t))
            }
        }
    }

    override fun valueAt(playNanos: Long, start: Float, target: Float, startVelocity: Float): Float =
        if (isFinished(playNanos, start, target, startVelocity)) target
        else target + solve(playNanos / 1e9, (start - target).toDouble(), startVelocity.toDouble())[0].toFloat()

    override fun velocityAt(playNanos: Long, start: Float, target: Float, startVelocity: Float): Float =
        solve(playNanos / 1e9, (start - target).toDouble(), startVelocity.toDouble())[1].toFloat()

    override fun isFinished(playNanos: Long, start: Float, target: Float, startVelocity: Float): Boolean {
        val s = solve(playNanos / 1e9, (start - target).toDouble(), startVelocity.toDouble())
        return abs(s[0]) < visibilityThreshold && abs(s[1]) < visibilityThreshold * 10
    }
}
