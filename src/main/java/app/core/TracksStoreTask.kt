package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Stores the tracks a list was queued with in the library, so their pages and history can find them.
 * A launch block (scope, continuation) as CollectionUtils.startJob runs it.
 */
class TracksStoreTask(
    private val controller: ChartController,
    private val tracks: List<Track>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Any? = {
            controller.context.trackDao.upsertTracks(tracks)
            Unit
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
