package app.core

/** A packed pair of floats (x in the high 32 bits, y in the low) carried as one value, such as a velocity or the part of a scroll that was consumed. */
class DurationValue(@JvmField val value: Long)
