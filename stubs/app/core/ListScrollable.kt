// Stand-in for Compose's Modifier.scrollable as a LazyColumn carries it (its user scroll): a vertical drag's moves
// scroll the list's state, and at the release the pointer's velocity is flung through the list's scrolling logic
// (ArtistViewModel): TwoStepFetcher (the nested pre- and post-fling passes around ScrollingFling's
// step, ScrollAnimationJob), whose fling behavior is the decay the list remembers (ScrollDefaults.rememberScope),
// run in the composition's coroutine scope; a new press stops it. The runner lays nothing out, so the list moves the
// first item's offset.
package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ListScrollable(
    @JvmField val state: LazyListState,
    private val coroutineScope: CoroutineScope,
    decay: DensityState,
) : PointerInputEventHandler {
    private var carry = 0f
    private var fling: Job? = null

    /** Whether a drag or fling has moved the list (the text runner then prints where it stands). */
    @JvmField
    var moved = false

    /** The list's scroll scope: a raw delta (positive: the content goes down) moves the list back; answers the part taken. */
    @JvmField
    val logic = ArtistViewModel(Orientation.Vertical, false, object : ArtistState() {
        override fun applyDelta(source: Int, delta: Long): Long {
            val from = state.getFirstVisibleItemScrollOffset() + carry
            val to = maxOf(0f, from - viewModel.toFloat(delta))
            carry = to - to.toInt()
            moved = true
            state.scrollToItem(state.getFirstVisibleItemIndex(), to.toInt())
            return viewModel.toOffset(from - to)
        }
    }).apply { animator = p52.Decay(decay) }

    private fun moving(moving: Boolean) {
        (state as? ListScrollState)?.scrollableState?.inProgress?.value = moving
    }

    override suspend fun invoke(scope: Any?): Any? = (scope as PointerScope).awaitPointerEventScope {
        val tracker = VelocityTracker()
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull() ?: continue
            tracker.addPosition(change.uptimeMillis, change.position)
            if (change.pressed && !change.previousPressed) {
                fling?.cancel()
            } else if (change.pressed) {
                moving(true)
                logic.dispatchScroll(logic.nestedScope, logic.toOffset(change.position.y - change.previousPosition.y), 1)
            } else if (!change.pressed && change.previousPressed) {
                val velocity = tracker.computeVelocity()
                tracker.resetTracking()
                fling = coroutineScope.launch {
                    TwoStepFetcher(logic).invoke(DurationValue(velocity))
                    moving(false)
                }
            }
        }
        @Suppress("UNREACHABLE_CODE")
        Unit
    }
}
