package app.core

import kotlinx.coroutines.flow.FlowCollector

/** Emits [transform] of each full set of latest values (the body awaitAll runs). */
class CombineTransform(
    private val completion: Any?,
    private val transform: CombineFunction,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(transform.invoke(values))
    }
}
