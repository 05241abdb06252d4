package app.core

/** A node of a nested-scroll chain: it hands scroll deltas and flings (packed offsets) to its parent first and reports what it consumed. */
interface ScrollNode {
    /** The node that takes this node's scroll first, or null at the top of the chain. */
    fun scrollParent(): ScrollNode?

    suspend fun preScroll(available: Long, source: Long): DurationValue?

    suspend fun fling(available: Long): DurationValue?

    /** After the child's fling: what it consumed and what is left; answers the part this node takes of the rest. */
    suspend fun postFling(consumed: Long, available: Long): DurationValue?
}
