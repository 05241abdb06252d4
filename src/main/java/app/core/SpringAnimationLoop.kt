/*
 * Runs one step per frame while its coroutine scope is active: it smooths a target from
 * targetProvider through spring, maps it to a fractional index across the chart's curve segments,
 * and eases that index through springState when it jumps. The integer part selects a segment and
 * the fraction a point along it, which is shaped, optionally quantized and bent, then clamped
 * around the segment's base point into output. springState carries the value, last target and
 * easing timing between frames. When the segment index changes it launches an OutputStep for the
 * following segments, and while disabled and idle it pauses 250 ms per frame.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * The class keeps no per-run state; the previous index and first-frame flag are locals of run, so
 * each call starts fresh.
 */
class SpringAnimationLoop(
    private val spring: DampedValueTracker,
    private val springState: SpringState,
    private val chart: ParagraphBuilder,
    private val output: AnimationOutput,
    private val targetProvider: MutableState<() -> Long>,
    private val enabledProvider: MutableState<Boolean>,
    private val instantProvider: MutableState<Boolean>,
    private val clock: Clock2,
    private val updater: FrameUpdater
) {
    /**
     * Being an extension on CoroutineScope, isActive and launch refer to the caller's scope, and
     * the loop ends only when that scope is cancelled.
     */
    suspend fun CoroutineScope.run() {
        var previousIndex = -1
        var firstFrame = true
        while (isActive) {
            // The frame time in nanoseconds is the single clock for the spring and the easing
            // below.
            val frameTime = withFrameNanos { it }
            val rawTarget = targetProvider.value.invoke()
            val playback = spring.smooth(frameTime, rawTarget, enabledProvider.value)
            @Suppress("UNCHECKED_CAST") val segments = chart.segments as List<CurveSegment>

            // Map the playback position to a fractional segment index
            var target: Double
            // With no segments, or playback at or before the first start, the target index is 0.0.
            if (segments.isNotEmpty() && !(playback <= segments[0].startPosition)) {
                // Last segment that starts at or before the playback position
                var low = 0
                var high = segments.size - 1
                while (low < high) {
                    // Rounding mid up makes low = mid always progress; with low 0 and high 1, mid
                    // is 1. The search ends on the last segment whose start is at or before
                    // playback.
                    val mid = (low + high + 1) ushr 1
                    if (segments[mid].startPosition <= playback) {
                        low = mid
                    } else {
                        high = mid - 1
                    }
                }
                val segment = segments[low]
                // Past the segment's end the target is the next whole index, so segment 2 gives
                // 3.0.
                if (playback >= segment.endPosition) {
                    target = (low + 1).toDouble()
                } else {
                    val times = segment.keyTimes
                    val values = segment.keyValues
                    val progress: Float
                    if (playback <= times[0]) {
                        progress = values[0]
                    } else if (!(playback >= times[times.size - 1])) {
                        var from = 0
                        // Stops at the last key time not after playback, capped so to stays valid;
                        // times [0, 10, 20] with playback 15 give from 1 and to 2.
                        while (from < times.size - 2) {
                            val next = from + 1
                            if (!(times[next] <= playback)) {
                                break
                            }
                            from = next
                        }
                        val to = from + 1
                        val span = (times[to] - times[from]).toFloat()
                        // Equal key times would divide by zero, so the later key value is used.
                        if (span <= 0.0f) {
                            progress = values[to]
                        } else {
                            // Cubic Hermite interpolation between the two key values
                            val t = ((playback - times[from]) / span).toFloat()
                            val tangents = segment.keyTangents
                            val t2 = t * t
                            val t3 = t2 * t
                            val t2x3 = 3.0f * t2
                            val startValue = values[from]
                            // Hermite basis terms: (t³-2t²+t) and (t³-t²) weight the tangents
                            // scaled by span, (2t³-3t²+1) and (-2t³+3t²) the values; the clamp
                            // stops overshoot past the key values.
                            val partial = (t3 - 2.0f * t2 + t) * span * tangents[from] + (2.0f * t3 - t2x3 + 1.0f) * startValue
                            val endValue = values[to]
                            progress = MathUtils.clamp(
                                (t3 - t2) * span * tangents[to] + ((-2.0f * t3 + t2x3) * endValue + partial),
                                startValue,
                                endValue
                            )
                        }
                    } else {
                        progress = values[values.size - 1]
                    }
                    // Segment 1 with progress 0.25 gives target 1.25.
                    target = low.toDouble() + progress
                }
            } else {
                target = 0.0
            }

            val elapsedMillis = frameTime / 1_000_000L
            // A jump reported by spring on the very first frame does not count, since there is no
            // earlier position to ease from.
            val resetAnimation = spring.jumped && !firstFrame
            firstFrame = false

            val snap = instantProvider.value
            // A NaN lastTarget marks uninitialised state, so the first target is taken as is and
            // does not animate.
            if (java.lang.Double.isNaN(springState.lastTarget)) {
                springState.value = target
                springState.lastTarget = target
                springState.animating = false
            }
            // Only a spring jump or a change of more than 0.35 segments in one frame restarts the
            // ease; smaller changes are followed directly unless an ease is already running.
            val jumpGuard = resetAnimation || abs(target - springState.lastTarget) > 0.35
            springState.lastTarget = target
            if (snap) {
                springState.animating = false
                springState.value = target
            } else {
                if (jumpGuard && abs(target - springState.value) > 0.0001) {
                    springState.startValue = springState.value
                    springState.startMillis = elapsedMillis
                    // A distance of 2 segments gives 2 × 60 + 280 = 400 ms; the 900 ms cap is
                    // reached from about 10.33 segments.
                    springState.durationMillis = min((abs(target - springState.startValue) * 60.0 + 280.0).toLong(), 900L)
                    springState.animating = true
                }
                if (springState.animating) {
                    // While easing, lastTarget keeps updating, so the ease heads toward the newest
                    // target rather than the one it started with.
                    val progress = MathUtils.clamp(((elapsedMillis - springState.startMillis).toFloat()) / springState.durationMillis, 0.0f, 1.0f)
                    if (progress >= 1.0f) {
                        springState.animating = false
                        springState.value = target
                    } else {
                        // Cubic ease-out from the start value
                        val startValue = springState.startValue
                        val remaining = 1.0f - progress
                        // Ease-out factor 1 - (1 - p)³: at p = 0.5 the value is 87.5% of the way
                        // from start to target.
                        target = (target - startValue) * (1.0f - remaining * remaining * remaining) + startValue
                        springState.value = target
                    }
                } else {
                    springState.value = target
                }
            }

            val faster = instantProvider.value
            if (segments.isNotEmpty()) {
                // A value of 2.4 gives segment 2 at fraction 0.4; values past the last segment pin
                // to its end and negative values to the start of segment 0.
                var index = floor(springState.value).toInt()
                var part = (springState.value - index).toFloat()
                if (index >= segments.size) {
                    index = segments.size - 1
                    part = 1.0f
                }
                if (index < 0) {
                    index = 0
                    part = 0.0f
                }
                val segment = segments[index]
                val paragraph = chart.acquireCachedPart(index).layout
                val partTime = segment.duration * part
                var x = segment.startX
                var y = segment.startY
                val endX = segment.endX
                val endY = segment.endY
                val kind = segment.kind
                output.segmentIndex = index
                output.segmentTime = partTime
                output.baseX = paragraph.xAt(partTime)
                output.baseY = paragraph.yAt(partTime)
                // The marker flag needs at least two layout points and a fraction strictly inside
                // the segment.
                output.atMarker = paragraph.pointCount >= 2 && paragraph.markers[paragraph.indexAt(partTime)] != 0 && part > 0.0f && part < 1.0f

                if (faster && kind != CurveKind.PHRASE) {
                    // Quantize the progress into steps along the travelled distance
                    val distance = hypot((endX - x).toDouble(), (endY - y).toDouble()).toFloat()
                    // A distance of 10 gives ceil(10 / 2.97) = 4 steps, so a fraction of 0.3
                    // becomes floor(1.2 + 0.5) / 4 = 0.25.
                    var steps = ceil((distance / 2.9699998f).toDouble()).toFloat()
                    if (steps < 1.0f) {
                        steps = 1.0f
                    }
                    part = floor((part * steps + 0.5f).toDouble()).toFloat() / steps
                }

                if (kind != CurveKind.PHRASE) {
                    val t = Easing.smoothStep(part, 2.0f, 3.0f, part * part)
                    x = Floats.interpolate(endX, x, t, x)
                    y = Floats.interpolate(endY, y, t, y)
                    val bends = segment.bendPoints
                    // bendPoints holds flat x,y pairs, so at least two points are required; with
                    // three points and part 0.75, the position is 1.5, giving pair 1 at fraction
                    // 0.5, and the clamp keeps pair index + 1 valid at part 1.
                    if (bends.size >= 4) {
                        val count = bends.size / 2
                        val bendPosition = (count - 1) * part
                        val bendIndex = MathUtils.clampInt(floor(bendPosition).toInt(), 0, count - 2)
                        val bendFraction = bendPosition - bendIndex
                        val bendX = bends[bendIndex * 2]
                        val bendCurveX = Floats.interpolate(bends[bendIndex * 2 + 2], bendX, bendFraction, bendX)
                        val bendY = bends[bendIndex * 2 + 1]
                        val bendCurveY = Floats.interpolate(bends[bendIndex * 2 + 3], bendY, bendFraction, bendY)
                        // When following bends, strength is 1 except within 0.14 of either end,
                        // where it is eased from edge = distance / 0.14 (part 0.07 gives edge
                        // 0.5); otherwise it is a sine bump peaking at 0.35 midway.
                        val bendStrength = if (segment.followsBends) {
                            val edge = min(part, 1.0f - part) / 0.14f
                            if (edge >= 1.0f) {
                                1.0f
                            } else {
                                Easing.smoothStep(edge, 2.0f, 3.0f, edge * edge)
                            }
                        } else {
                            sin(part * PI).toFloat() * 0.35f
                        }
                        x = Floats.interpolate(bendCurveX, x, bendStrength, x)
                        y = Floats.interpolate(bendCurveY, y, bendStrength, y)
                    }
                }

                val room = chart.rowHeight * 0.4f
                // The shaped point may stray at most 2.64 horizontally and 40% of a row height
                // vertically from the base point.
                output.x = MathUtils.clamp(x, output.baseX - 2.64f, output.baseX + 2.64f)
                output.y = MathUtils.clamp(y, output.baseY - room, output.baseY + room)
            }
            // Counts every frame, including frames with no segments.
            clock.ticks = clock.ticks + 1L

            val currentIndex = output.segmentIndex
            if (currentIndex != previousIndex) {
                val first = currentIndex + 1
                // At index 3 of five segments this gives 4..4; at the last segment first is
                // greater than last.
                val last = min(currentIndex + 2, segments.lastIndex)
                launch(
                    CoroutineScope2.context,
                    block = OutputStep(IndexRange(first, last, 1), updater, chart, null, 1)
                )
                previousIndex = currentIndex
            }
            // While disabled with no ease running, each frame is followed by a 250 ms pause, so
            // idle updates come roughly four times a second.
            if (!enabledProvider.value && !springState.animating) {
                delay(250L)
            }
        }
    }
}
