// Stand-in for the job a tap node (ReferenceAdapter kind 18) launches: it calls the tap handler with the tap's
// position.
package app.core

import kotlinx.coroutines.CoroutineScope

class TapJob(
    private val node: TapNode,
    private val position: Long,
    private val handler: TapHandler,
    private val callback: TapCallback,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.invoke(PackedOffset(position))
    }
}
