/*
 * Runs one of two coroutine bodies, chosen by which constructor built the object. The
 * three-argument form passes the stored value and collector straight to the flow's transform. The
 * two-argument form collects the upstream flow through a LatestValueCollector.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CastFlowCollector private constructor(
    private val kind: Int,
    private val transformFlow: LatestTransformFlow,
    private val collector: FlowCollector<Any?>,
    private val value: Any?
) {
    constructor(
        transformFlow: LatestTransformFlow,
        collector: FlowCollector<Any?>,
        value: Any?
    ) : this(0, transformFlow, collector, value)

    constructor(
        transformFlow: LatestTransformFlow,
        collector: FlowCollector<Any?>
    ) : this(1, transformFlow, collector, null)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> transformFlow.transform.invoke(collector, value)
            else -> {
                // Fresh holder for the previously seen value, shared with the LatestValueCollector
                // for this one collection.
                val previous = Ref.ObjectRef<Any?>()
                val source: FlowOperator = transformFlow
                source.flow.collect(LatestValueCollector(previous, scope, source, collector, 0))
            }
        }
    }
}
