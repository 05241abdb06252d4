package app.core

/** A value received from one of several sources, with the index of the source (or position) it came from. */
data class ReceivedValue(@JvmField val index: Int, @JvmField val value: Any?)
