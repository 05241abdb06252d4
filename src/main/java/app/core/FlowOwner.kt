package app.core

/**
 * A set of indices kept as two 64-bit words from [baseIndex] (bit j of [lowBits] is baseIndex + j, of [highBits]
 * baseIndex + 64 + j), with the indices outside the words in [pending]; BitIndexFlow emits them all.
 */
class FlowOwner(
    @JvmField var lowBits: Long,
    @JvmField var highBits: Long,
    @JvmField var baseIndex: Long,
    @JvmField var pending: List<Any?>?,
)
