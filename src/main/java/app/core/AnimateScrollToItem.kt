/*
 * Scrolls a list to the line at index as a LaunchedEffect body, choosing among three paths once
 * the list has laid out items. The first scroll, or any forced one, clears the shared animator
 * queue, animates the list directly and then sets initialScrollDone. Later scrolls to a visible
 * item append a spring point to animator.state and launch animator.animate only when no job is
 * active. Scrolls to an item that is not visible clear the queue and jump to it.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AnimateScrollToItem(val index: Int, val lines: List<SearchQuery>, val listState: ListScrollState, val forceScroll: Boolean, val animator: ScrollAnimator, val clock: Clock2, val scope: CoroutineScope, val scrollSuppressed: MutableState<Boolean>, val initialScrollDone: MutableState<Boolean>) : EffectFunction<Any?, Any?, Any?> {
    /** LyricsVerseLayout's form: the effect body with its (unused) completion. */
    constructor(index: Int, lines: List<SearchQuery>, listState: ListScrollState, forceScroll: Boolean, animator: ScrollAnimator, clock: Clock2,
                scope: CoroutineScope, scrollSuppressed: MutableState<Boolean>, initialScrollDone: MutableState<Boolean>, completion: Continuation<*>?) :
        this(index, lines, listState, forceScroll, animator, clock, scope, scrollSuppressed, initialScrollDone)

    /** LaunchedEffect's call: runs [run] in the effect's coroutine. */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Treats the second argument as the effect's continuation, so run() starts without
        // dispatch and the call returns the suspension marker if it suspends.
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }

    suspend fun run() {
        // Out-of-range indexes, including any index when lines is empty, end the effect without
        // scrolling.
        if (scrollSuppressed.value || index < 0 || index >= lines.size) return

        // Wait until the list has laid out its items
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }.first { it.isNotEmpty() }

        val itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }

        val lockingFirstItem = initialScrollDone.value
        val animState = animator.state

        if (!lockingFirstItem || forceScroll) {
            animator.job?.cancel()
            animator.job = null
            animState.value = emptyList()
            animator.progress = 0f

            listState.animateScrollToItem(index)
            initialScrollDone.value = true
        } else if (itemInfo != null) {
            val targetOffsetY = itemInfo.offset
            val duration = LyricsVerseLayout.getLineDuration(
                clock.now(),
                lines
            )
            val currentAnimList = animState.value
            val currentProgress = animator.clock.now()

            var currentPositionY = 0f
            for (anim in currentAnimList) {
                // Adds the part of each queued spring that is still left to travel, so a 100-pixel
                // spring at fraction 0.25 leaves 75.
                currentPositionY += (1f - ScrollAnimator.fraction(anim, currentProgress, 0f)) * anim.amount
            }

            // Item offset minus the pending travel, so an item at 120 with 75 still queued yields
            // a 45-pixel spring.
            val newAmount = targetOffsetY - currentPositionY
            if (Math.abs(newAmount) < 0.5f) {
                // Skip offsets smaller than half a pixel
                return
            }

            // An empty queue starts from System.nanoTime, otherwise from the animator clock
            // reading used for the fractions above.
            val startTime = if (currentAnimList.isEmpty()) System.nanoTime() else currentProgress

            val newSpringPoint = SpringPoint(
                amount = newAmount,
                trackIndex = index,
                curve = SpringConfig(duration / 1000f, 1f),
                startTime = startTime,
                duration = duration * 0.06f
            )

            animState.value = currentAnimList + newSpringPoint

            val currentJob = animator.job
            // A running job keeps animating and will see the appended point, so no second job is
            // launched.
            if (currentJob != null && currentJob.isActive) return

            animator.job = scope.launch {
                animator.animate(listState)
            }
        } else {
            animator.job?.cancel()
            animator.job = null
            animState.value = emptyList()
            animator.progress = 0f
            // Scroll instantly if the item is not visible
            listState.scrollToItem(index)
        }
    }
}
