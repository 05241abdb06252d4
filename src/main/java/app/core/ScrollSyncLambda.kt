package app.core

import kotlin.coroutines.Continuation

/** QueueList's effect keyed on the drag state's first visible row: FlowCollectJob.collectSearch. */
class ScrollSyncLambda(
    @JvmField val firstVisible: Int,
    @JvmField val listState: ListState,
    @JvmField val holder: QueueHolder,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) = FlowCollectJob.collectSearch(holder, firstVisible, listState)
}
