package app.core

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.Job

/**
 * One queued scroll spring of the lyrics list (AnimateScrollToItem): [amount] px still to cover from [startTime]
 * (ns), centred on item [trackIndex]; items further from it start [duration] ms later per item.
 */
class SpringPoint(
    @JvmField val amount: Float,
    @JvmField val trackIndex: Int,
    @JvmField val curve: SpringConfig,
    @JvmField val startTime: Long,
    @JvmField val duration: Float,
)

/**
 * The lyrics list's staggered scroll (LyricsVerseLayout's remembered timer, AnimateScrollToItem's animator): the
 * list jumps by each queued spring's amount at once and each line is drawn offset by the part its spring has not
 * yet covered ([offsetFor]), so lines follow one after another. [clock] holds the last frame's time (ns).
 */
open class ScrollAnimator {
    @JvmField val state: androidx.compose.runtime.MutableState<List<SpringPoint>> =
        StateFactory.mutableStateOf(emptyList<SpringPoint>()) as androidx.compose.runtime.MutableState<List<SpringPoint>>
    @JvmField var job: Job? = null
    @JvmField var progress = 0f
    @JvmField val clock = UpdatePlaybackState(System.nanoTime())

    /** The px that line [index] is still drawn away from its place. */
    fun offsetFor(index: Int): Float {
        val now = clock.now()
        var offset = 0f
        for (point in state.value) {
            val delay = Math.abs(index - point.trackIndex) * point.duration / 1000f
            offset += (1f - fraction(point, now, delay)) * point.amount
        }
        return offset
    }

    /** Runs the queued springs frame by frame until all are done; each new spring first scrolls the list. */
    suspend fun animate(listState: ListScrollState) {
        val applied = HashSet<SpringPoint>()
        while (true) {
            val now = withFrameNanos { it }
            clock.setTime(now)
            val points = state.value
            for (point in points) {
                if (applied.add(point)) listState.scrollBy(point.amount)
            }
            val running = points.filter { fraction(it, now, MAX_DELAY) < 1f }
            progress = points.lastOrNull()?.let { fraction(it, now, 0f) } ?: 1f
            if (running.size != points.size) state.value = running
            if (running.isEmpty()) break
        }
        job = null
    }

    companion object {
        private const val MAX_DELAY = 0.5f

        /** How far [point]'s spring has come at [now] (ns), [delay] s after its start: 0 to 1. */
        @JvmStatic
        fun fraction(point: SpringPoint, now: Long, delay: Float): Float {
            val seconds = (now - point.startTime) / 1e9f - delay
            if (seconds <= 0f) return 0f
            val rest = (point.curve.stepResponse(1f, 0f, seconds).a_3 as Number).toFloat()
            return if (Math.abs(rest) < 0.001f) 1f else (1f - rest).coerceIn(0f, 1f)
        }
    }
}

/** The animator LyricsVerseLayout.drawLyricsList remembers per cue list. */
class LayoutMetrics : ScrollAnimator()

/** The list's laid-out items as the lyrics scroll reads them (the runner lays nothing out, so none are visible). */
val ListScrollState.layoutInfo: ListLayoutInfo get() = ListLayoutInfo(emptyList())

class ListLayoutInfo(@JvmField val visibleItemsInfo: List<VisibleItem>)

class VisibleItem(@JvmField val index: Int, @JvmField val offset: Int)

suspend fun ListScrollState.scrollToItem(index: Int) = scrollToItem(index, 0)

suspend fun ListScrollState.animateScrollToItem(index: Int) = scrollToItem(index, 0)
