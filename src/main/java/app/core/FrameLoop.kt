/*
 * Auto-advances a pager forever: each cycle waits for enough idle time, preloads the next page's
 * image, may render a preview, then drives progressState from 0 to 1 with a spring and commits
 * pagerState to the next index. indexState and itemState expose the transition in flight and are
 * reset in finally, so they are cleared even when the coroutine is cancelled mid-transition. All
 * coordination happens through the shared Compose state objects passed in.
 */
package app.core

import android.content.Context
import android.os.Build
import android.os.SystemClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class FrameLoop(
    private val items: () -> Boolean,
    private val list: List<PageImage>,
    private val context: Context,
    private val scale: Float,
    private val progressState: MutableFloatState,
    private val idleCondition: () -> Boolean,
    private val pagerState: MutableIntState,
    private val sizeFlow: MutableState<IntSize>,
    private val indexState: MutableState<Int?>,
    private val itemState: MutableState<PagePreview?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Wait until the idle condition has held for 9 s in total
            var captured = 0L
            // Idle time accumulates across interruptions: after 4 s idle and a busy spell, only 5
            // s more is needed; a timeout adds the whole remainder and ends the wait.
            while (captured < 9_000L) {
                snapshotFlow { idleCondition() }.first { it }
                val start = SystemClock.uptimeMillis()
                withTimeoutOrNull(9_000L - captured) {
                    snapshotFlow { idleCondition() }.first { !it }
                }
                captured = SystemClock.uptimeMillis() - start + captured
            }
            awaitCondition(3_500L, items)

            // Preload the next page's image
            val flag = (pagerState.intValue + 1) % list.size
            val url = list[flag].urlFor(1080)
            if (url != null) {
                // A slow preload is abandoned after 800 ms and the transition proceeds anyway.
                withTimeoutOrNull(800L) { preloadImage(context, url) }
            }

            var latest: PagePreview? = null
            // Without API 34 or a measured width, latest stays null and the plain spring is used.
            if (Build.VERSION.SDK_INT >= 34 && sizeFlow.value.width > 0) {
                val fromId = pageIds[pagerState.intValue]
                val toId = pageIds[flag]
                val size = sizeFlow.value
                latest = withContext(previewDispatcher) {
                    renderPreview(size, fromId, toId, context, scale)
                }
            }

            if (!items()) {
                awaitCondition(3_500L, items)
            }

            val easing = if (latest != null) previewSpring else plainSpring
            // A rendered preview gets its own spring and a tighter settle threshold.
            val threshold = if (latest != null) 0.0008f else 0.002f
            try {
                progressState.floatValue = 0f
                indexState.value = flag
                itemState.value = latest
                var lastFrame = -1L
                var time = 0f
                while (true) {
                    // While paused, lastFrame is reset so the paused time is not counted as one
                    // huge step.
                    if (!items()) {
                        awaitCondition(1_200L, items)
                        lastFrame = -1L
                        continue
                    }
                    val frame = withFrameNanos { it }
                    // The first frame after a start or pause adds no time, so animation begins at
                    // time 0.
                    if (lastFrame >= 0L) {
                        // Cap each step at one frame of 30 fps
                        var step = (frame - lastFrame) / 1E9f
                        // A 100 ms frame gap advances time by only about 33 ms.
                        if (step > 1f / 30f) {
                            step = 1f / 30f
                        }
                        time += step
                    }
                    // The spring runs from -1 toward 0, so value + 1 is the progress; settling
                    // needs value below threshold and velocity below 8 times it, e.g. 0.0008 and
                    // 0.0064 with a preview.
                    val (value, velocity) = easing.evaluate(-1f, 0f, time)
                    // Settled: finish the transition
                    if (abs(value) < threshold && abs(velocity) < 8f * threshold) break
                    progressState.floatValue = (value + 1f).coerceIn(0f, 1f)
                    lastFrame = frame
                }
                progressState.floatValue = 1f
                pagerState.intValue = flag
            } finally {
                indexState.value = null
                itemState.value = null
                progressState.floatValue = 0f
            }
        }
    }
}
