package app.core

/** A packed pair of floats (x in the high 32 bits, y in the low) carried as one value, such as a velocity or the part of a scroll that was consumed. */
class DurationValue(@JvmField val value: Long) {
    val packedValue: Long get() = value

    companion object {
        /** The pair a minus b, each float on its own. */
        @JvmStatic
        fun minus(a: Long, b: Long): Long {
            val x = Float.fromBits((a ushr 32).toInt()) - Float.fromBits((b ushr 32).toInt())
            val y = Float.fromBits(a.toInt()) - Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }


        /** The x of a packed pair (a velocity's along the swipe). */
        @JvmStatic
        fun of(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun x(packed: Long): Float = of(packed)

        /** x under the name the tab strip's press body reads a packed velocity by. */
        @JvmStatic
        fun xOf(packed: Long): Float = of(packed)

        @JvmStatic
        fun y(packed: Long): Float = Float.fromBits(packed.toInt())

        /** copy with defaults: bit 1 of mask keeps the x of packed, bit 2 its y. */
        @JvmStatic
        fun copy(packed: Long, x: Float, y: Float, mask: Int): Long =
            EffectHelper.pack(if (mask and 1 != 0) x(packed) else x, if (mask and 2 != 0) y(packed) else y)
    }
}
