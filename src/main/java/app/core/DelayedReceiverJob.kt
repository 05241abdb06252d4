package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * ScrollMeasurePolicy's size animation (kind 2, the one any file makes), launched when the size to show changes:
 * the data's animation runs to targetSize (packed) with the node's sizeSpec.
 */
class DelayedReceiverJob(
    @JvmField val data: AnimData,
    @JvmField val targetSize: Long,
    @JvmField val node: ScrollMeasurePolicy,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { animate() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun animate() {
        data.animation.animateValueTo(DelayMarker(targetSize), node.sizeSpec)
    }
}
