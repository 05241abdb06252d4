package app.core

/** A packed pair of floats (x in the high 32 bits, y in the low) carried as one value, such as a velocity or the part of a scroll that was consumed. */
class DurationValue(@JvmField val value: Long) {
    companion object {
        /** The x of a packed pair (a velocity's along the swipe). */
        @JvmStatic
        fun of(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    }
}
