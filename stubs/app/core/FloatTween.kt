// Stand-in for androidx.compose.animation.core.TweenSpec<Float>.
package app.core

/** A timed change from start to target over durationMillis after delayMillis, shaped by easing. */
class FloatTween(
    @JvmField val durationMillis: Int = 300,
    @JvmField val delayMillis: Int = 0,
    @JvmField val easing: (Float) -> Float = CubicEasing.STANDARD,
) : FloatSpec {
    private fun fraction(playNanos: Long): Float {
        val ms = playNanos / 1_000_000L - delayMillis
        return if (durationMillis <= 0) (if (ms >= 0) 1f else 0f) else (ms.toFloat() / durationMillis).coerceIn(0f, 1f)
    }

    override fun valueAt(playNanos: Long, start: Float, target: Float, startVelocity: Float): Float =
        start + (target - start) * easing(fraction(playNanos))

    /**
     * Looks 1 ms ahead, ignoring startVelocity; Compose's tween looks 1 ms back, giving
     * startVelocity at time zero.
     */
    override fun velocityAt(playNanos: Long, start: Float, target: Float, startVelocity: Float): Float {
        val step = 1_000_000L
        return (valueAt(playNanos + step, start, target, startVelocity) - valueAt(playNanos, start, target, startVelocity)) * 1000f
    }

    override fun isFinished(playNanos: Long, start: Float, target: Float, startVelocity: Float): Boolean =
        playNanos / 1_000_000L >= delayMillis + durationMillis
}
