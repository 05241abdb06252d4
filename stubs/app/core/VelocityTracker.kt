// Stand-in for Compose's VelocityTracker: the pointer's speed from the positions of the last 100 ms (a
// least-squares line through them along each axis). A swipe's one-axis samples (SwipeAnimator's, read by
// VelocityEstimator) go into a ring of the last 20 positions with their times in ns.
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

class VelocityTracker {
    private val times = ArrayDeque<Long>()
    private val offsets = ArrayDeque<Offset>()

    @JvmField val timestamps = LongArray(20)
    @JvmField val positions = FloatArray(20)
    @JvmField var count = 0
    @JvmField var head = 0

    /** Puts a one-axis sample at head and moves head on; count grows up to the ring's 20 slots. */
    fun addSample(position: Float, timeNanos: Long) {
        timestamps[head] = timeNanos
        positions[head] = position
        head = (head + 1) % 20
        if (count < 20) count++
    }

    @JvmName("addPosition")
    fun addPosition(timeMillis: Long, position: Offset) {
        times.addLast(timeMillis)
        offsets.addLast(position)
        while (times.size > 20 || timeMillis - times.first() > 100L) {
            times.removeFirst()
            offsets.removeFirst()
        }
    }

    fun calculateVelocity(): Velocity = Velocity(slope { it.x }, slope { it.y })

    /** calculateVelocity packed as two floats, x in the high 32 bits (as DurationValue carries one). */
    fun computeVelocity(): Long {
        val velocity = calculateVelocity()
        return (velocity.x.toRawBits().toLong() shl 32) or (velocity.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** computeVelocity under the name the tab strip's press body calls (SnapScroller's MotionTracker). */
    fun calculate(): Long = computeVelocity()

    fun resetTracking() {
        times.clear()
        offsets.clear()
    }

    /** px per second: the slope of the line that fits axis(position) over time best. */
    private fun slope(axis: (Offset) -> Float): Float {
        if (times.size < 2) return 0f
        val t0 = times.last()
        val ts = times.map { (it - t0).toDouble() }
        val vs = offsets.map { axis(it).toDouble() }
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
