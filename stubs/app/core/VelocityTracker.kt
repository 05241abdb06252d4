// Stand-in for Compose's VelocityTracker: the pointer's speed from the positions of the last 100 ms (a
// least-squares line through them along each axis).
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

class VelocityTracker {
    private val times = ArrayDeque<Long>()
    private val positions = ArrayDeque<Offset>()

    fun addPosition(timeMillis: Long, position: Offset) {
        times.addLast(timeMillis)
        positions.addLast(position)
        while (times.size > 20 || timeMillis - times.first() > 100L) {
            times.removeFirst()
            positions.removeFirst()
        }
    }

    fun calculateVelocity(): Velocity = Velocity(slope { it.x }, slope { it.y })

    fun resetTracking() {
        times.clear()
        positions.clear()
    }

    /** px per second: the slope of the line that fits axis(position) over time best. */
    private fun slope(axis: (Offset) -> Float): Float {
        if (times.size < 2) return 0f
        val t0 = times.last()
        val ts = times.map { (it - t0).toDouble() }
        val vs = positions.map { axis(it).toDouble() }
        val meanT = ts.average()
        val meanV = vs.average()
        var num = 0.0
        var den = 0.0
        for (i in ts.indices) {
            num += (ts[i] - meanT) * (vs[i] - meanV)
            den += (ts[i] - meanT) * (ts[i] - meanT)
        }
        return if (den == 0.0) 0f else (num / den * 1000.0).toFloat()
    }
}
