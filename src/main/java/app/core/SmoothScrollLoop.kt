/*
 * Auto-scrolls a ScrollState while the bottom sheet is open and the two callbacks allow it. Each
 * tick of about 24 ms adds a speed-scaled, eased step to scrollOffsetAnimatable and passes whole
 * pixels to the scroll state. A triple-tap or an active gesture pauses the scrolling for 1.6 s,
 * after which the easing ramps up again from zero.
 */
package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.math.exp

internal class SmoothScrollLoop(
    private val density: PixelConverter,
    private val sheetState: BottomSheetState,
    private val shouldResumeScroll: () -> Boolean,
    private val disallowResumeWindow: () -> Boolean,
    private val scrollState: ScrollState,
    private val scrollOffsetAnimatable: AnimatedFloat,
    private val maxScrollPosition: Float,
    private val isTripleTapScrollingState: MutableState<Boolean>
) {

    /**
     * The speed is filled in on each invoke from 18 dp per second.
     */
    private var scrollPixelsPerSecond = 0f
    private var blend = 0f
    private var lastFrameTimeNanos = 0L
    private var lastResumeCheckTimeNanos = 0L

    suspend operator fun invoke() {
        scrollPixelsPerSecond = density.dpToPx(18f)

        // The outer loop never ends on its own. It waits until the condition holds, then ticks
        // until the condition fails, and repeats.
        while (true) {
            // Wait until auto-scrolling may run again
            snapshotFlow {
                sheetState.isBottomSheetOpen && !shouldResumeScroll() && disallowResumeWindow()
            }.first { it }

            // These are reset on each resume so that the first tick measures time from this frame
            // and not from before the wait.
            blend = 0f
            lastResumeCheckTimeNanos = 0L
            lastFrameTimeNanos = withFrameNanos { it }

            while (sheetState.isBottomSheetOpen && !shouldResumeScroll() && disallowResumeWindow()) {
                delay(24L)
                val tNanos = withFrameNanos { it }
                // Frame gaps are clamped to 0–0.05 s, so a 200 ms stall moves the offset only as
                // far as 0.05 s would.
                val rawDt = ((tNanos - lastFrameTimeNanos) / 1E9f).coerceIn(0f, 0.05f)

                if (!isTripleTapScrollingState.value && !scrollState.gesture.isInProgress()) {
                    // This is false until the 1.6 s pause deadline has passed.
                    if (tNanos >= lastResumeCheckTimeNanos) {
                        blend = CanvasState.blend(1f, exp(-rawDt / 0.45f), 1f - blend, blend)
                        // For example, at 54 px per second with dt 0.024 and blend 1, the offset
                        // grows by 1.296.
                        scrollOffsetAnimatable.set(rawDt * scrollPixelsPerSecond * blend + scrollOffsetAnimatable.get())
                        // Hand whole pixels over to the scroll state and keep the fraction
                        if (scrollOffsetAnimatable.get() >= maxScrollPosition) {
                            // For example, 3.7 sends 3 to dispatchDelta and leaves 0.7 behind.
                            val wrapBy = scrollOffsetAnimatable.get().toInt().toFloat()
                            scrollState.dispatchDelta(wrapBy)
                            scrollOffsetAnimatable.set(scrollOffsetAnimatable.get() - wrapBy)
                        }
                    }
                } else {
                    // Pause auto-scrolling for 1.6 s after an interaction
                    lastResumeCheckTimeNanos = tNanos + 1_600_000_000L
                    // Resetting blend makes scrolling ease in again from zero after the pause.
                    blend = 0f
                }
                lastFrameTimeNanos = tNanos
            }
        }
    }
}
