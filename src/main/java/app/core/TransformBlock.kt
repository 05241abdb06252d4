package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body that combine runs for MergedFlow (kind 2, two flows): emits the suspending transform of
 * the two flows' latest values.
 */
class TransformBlock(
    private val transform: te2,
    private val completion: Any?,
    private val kind: Byte,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val combined = suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(values[0], values[1], it) }
        collector.emit(combined)
    }
}
