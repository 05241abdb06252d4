// Stand-in for kotlinx.coroutines' transformLatest internals under the names the Cast collectors use:
// FlowOperator is ChannelFlowOperator (the upstream flow), LatestTransformFlow is ChannelFlowTransformLatest
// (the transform each upstream value runs), LatestValueCollector is its collector: a new value cancels the
// run the previous one started and starts its own.
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class FlowOperator(val flow: Flow<Any?>)

class LatestTransformFlow(
    flow: Flow<Any?>,
    val transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
) : FlowOperator(flow)

class LatestValueCollector(
    private val previous: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val source: FlowOperator,
    private val collector: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (previous.element as Job?)?.let {
            it.cancel()
            it.join()
        }
        previous.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            (source as LatestTransformFlow).transform(collector, value)
        }
    }
}
