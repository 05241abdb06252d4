package app.core

import kotlin.coroutines.Continuation

/** The list follows the drag state's first visible row (set while a drag nears an edge). */
class ScrollSyncLambda(
    @JvmField val firstVisible: Int,
    @JvmField val listState: ListState,
    @JvmField val holder: QueueHolder,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        if (listState.firstVisibleItemIndex.intValue != firstVisible) listState.scrollToItem(firstVisible, 0)
    }
}
