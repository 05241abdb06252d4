package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Fills in a queued entry that lacks its artists or title: the library's stored copy of the same
 * track, when it has one, is the complete entry ChartController.loadNext fills it from. A launch block
 * (scope, continuation) as CollectionUtils.startJob runs it.
 */
class EntryFillTask(
    private val controller: ChartController,
    private val entry: Track,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Any? = body@{
            val stored = controller.context.trackDao.getTrack(entry.trackId) ?: return@body Unit
            controller.loadNext(entry, arrayListOf(stored))
            Unit
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
