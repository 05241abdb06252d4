// Stand-in for androidx.compose.ui.unit's Dp, IntSize, Velocity and Density as the gesture code reads them.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)

/** A size in whole px, width and height packed as ints. */
@JvmInline
value class IntSize(val packedValue: Long) {
    constructor(width: Int, height: Int) : this((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL))

    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
}

/** A speed in px per second along each axis. */
data class Velocity(val x: Float, val y: Float)

interface Density {
    val density: Float

    fun Dp.toPx(): Float = value * density
}
