/*
 * Runs a loop driven by the coroutine's monotonic frame clock. On each frame it updates progress
 * and speed, prepares lyric text layouts when the active keyframe changes, and moves the tracker
 * toward the packed offset of that keyframe. A packed Long holds two Float bit patterns: the high
 * 32 bits for the first axis and the low 32 bits for the second. The loop ends only when looping
 * is off and either clampToEdge is set or the tracker has settled within distance 1 of the origin
 * with smoothing at rest; otherwise it runs until cancelled.
 */
package app.core

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import kotlin.coroutines.coroutineContext
import kotlin.math.hypot

internal class ProgressAnimator2(
    private val durationProvider: State<Long>,
    private val looping: Boolean,
    private val keyframes: List<Keyframe>,
    private val clampToEdge: Boolean,
    private val tracker: PositionTracker,
    private val smoothing: SpringAnimator,
    private val scale: Float,
    private val progress: MutableLongState,
    private val speed: AnimatedFloat,
    private val table: ImageRequestFactory,
    private val values: HashMap<Any, Any?>,
    private val frameClock: PixelConverter,
    private val frameCounter: MutableLongState
) {

    suspend fun run() {
        var currentDuration = durationProvider.value
        var keyframeIndex = -1
        // Two frames are awaited before the loop so that the first delta measures a real gap
        // between frames rather than zero.
        var frameTimeNanos = awaitFrame()
        var previousFrameNanos = frameTimeNanos
        var sessionStartNanos = frameTimeNanos
        frameTimeNanos = awaitFrame()

        while (true) {
            // A changed duration restarts the session clock, so looping progress counts again from
            // the new duration.
            if (durationProvider.value != currentDuration) {
                currentDuration = durationProvider.value
                sessionStartNanos = frameTimeNanos
            }

            // When looping, progress is the milliseconds since the session start plus the
            // duration: with 1,500,000,000 ns elapsed and a duration of 2000, progress is 3500.
            progress.value = if (looping) {
                (frameTimeNanos - sessionStartNanos) / 1000000L + currentDuration
            } else {
                currentDuration
            }

            // Seconds since the previous frame, capped at 0.1 s
            val deltaSeconds = ((frameTimeNanos - previousFrameNanos) / 1.0E9f).coerceIn(0.0f, 0.1f)
            speed.value += deltaSeconds

            // Picks the highest index whose time is at or below progress, or 0 when none matches
            // or the list is empty.
            val targetIndex = keyframes.indices.lastOrNull { keyframes[it].time <= progress.value } ?: 0
            if (targetIndex != keyframeIndex) {
                // Layouts are requested for the new keyframe and the one after it, with end capped
                // at the last index; for an empty list end is -1, so the range is empty.
                val end = (targetIndex + 1).coerceAtMost(keyframes.size - 1)
                for (i in targetIndex..end) {
                    val markers = keyframes[i].values
                    for (marker in markers) {
                        LyricsRenderer.getLyricTextLayout(table, values, marker.text, true, frameClock)
                        LyricsRenderer.getLyricTextLayout(table, values, marker.secondaryText, false, frameClock)
                    }
                }
                keyframeIndex = targetIndex
            }

            val currentOffset = keyframes.getOrNull(targetIndex)?.packed ?: 0L
            // With clampToEdge both axes snap straight to the target; otherwise they ease toward
            // it over deltaSeconds, and the tracker's distance from the origin sets smoothing's
            // target.
            if (clampToEdge) {
                tracker.component1().reset(Float.fromBits((currentOffset shr 32).toInt()))
                tracker.component2().reset(Float.fromBits((currentOffset and 0xffffffffL).toInt()))
            } else {
                tracker.component1().setTarget(Float.fromBits((currentOffset shr 32).toInt()))
                tracker.component2().setTarget(Float.fromBits((currentOffset and 0xffffffffL).toInt()))
                tracker.component1().update(deltaSeconds)
                tracker.component2().update(deltaSeconds)

                // The ratio is capped at 0.14, so brightness stays between 0.86 and 1.0: with
                // scale 10 and a distance of 3.2 the ratio is 0.1, which gives 0.9.
                val brightness = 1.0f - ((hypot(
                    Float.fromBits((tracker.position() shr 32).toInt()).toDouble(),
                    Float.fromBits((tracker.position() and 0xffffffffL).toInt()).toDouble()
                ).toFloat() / (scale * 3.2f)).coerceIn(0.0f, 0.14f))

                smoothing.setTarget(brightness)
                smoothing.update(deltaSeconds)
            }

            frameCounter.value += 1L
            if (!looping && (clampToEdge || (hypot(
                    Float.fromBits((tracker.position() shr 32).toInt()).toDouble(),
                    Float.fromBits((tracker.position() and 0xffffffffL).toInt()).toDouble()
                ).toFloat() < 1.0f && smoothing.isAtRest()))
            ) {
                return
            }

            previousFrameNanos = frameTimeNanos
            frameTimeNanos = awaitFrame()
        }
    }

    private suspend fun awaitFrame(): Long {
        return coroutineContext.requireMonotonicFrameClock().awaitFrame(DelayRequest(8))
    }
}
