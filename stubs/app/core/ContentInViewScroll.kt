// Stand-in for the pieces of Compose's ContentInViewNode (a scrollable's bring-into-view node) that its animation
// (TaskRunCoroutine) runs: the waiting requests (BringIntoViewRequestPriorityQueue), its BringIntoViewSpec (Options),
// ScrollingLogic.scroll (ArtistViewModel.execute) and the scroll block (FileActionJob).
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

typealias Options = d90

/** The bring-into-view requests waiting for the scroll: commit resumes them all, close cancels them all with cause. */
class RequestQueue {
    @JvmField val requests = ArrayList<CancellableContinuation<Unit>>()

    /** The requests with their bounds probes (PendingTask), newest last, as SwitchTask's kind 5 settles them. */
    @JvmField val vector: Any = ObjectVector()

    fun commit() {
        requests.forEach { it.resume(Unit) }
        requests.clear()
    }

    fun close(cause: Throwable?) {
        requests.forEach { it.cancel(cause) }
        requests.clear()
    }
}

/** ScrollingLogic.scroll: runs block in this scrollable's scroll scope (priority: MutatePriority). */
suspend fun ArtistViewModel.execute(priority: InputMode, block: suspend (ArtistState) -> Unit) = block(nestedScope)

/**
 * The bring-into-view scroll block: scrolls by the distance that delta (calculateScrollDelta) still reports until it
 * is 0, in the scrollable's direction; a scroll that is not wholly consumed cancels the animation job.
 */
class FileActionJob(
    private val delta: Action,
    node: Runner,
    spec: Options,
    viewportSize: Long,
    private val animationJob: Job,
    completion: Continuation<*>?,
) : suspend (ArtistState) -> Unit {
    override suspend fun invoke(scope: ArtistState) {
        val reverse = if (scope.viewModel.reverseDirection) 1f else -1f
        var distance = (delta.invoke() as Number).toFloat()
        while (distance != 0f) {
            val consumed = reverse * scope.scrollBy(reverse * distance)
            if (abs(consumed) < abs(distance)) {
                animationJob.cancel("Scroll animation cancelled because scroll was not consumed ($consumed < $distance)")
                return
            }
            distance = (delta.invoke() as Number).toFloat()
        }
    }
}
