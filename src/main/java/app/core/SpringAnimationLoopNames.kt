package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The names SpringAnimationLoop.kt (the pen that follows playback along a ParagraphBuilder's drawing) calls: its
// chart's pieces are ParagraphBuilder, CurveSegment and InterpolatedCurve under other names, its
// state and output are written from its reads and writes; nothing makes a loop yet.

/** Where the pen stands along the drawing, in parts (a part's index plus how far into it), and its eased move. */
class SpringState {
    /** The position the pen shows. */
    @JvmField var value = 0.0
    /** The position playback last asked for; NaN until the first frame. */
    @JvmField var lastTarget = Double.NaN
    @JvmField var animating = false
    @JvmField var startValue = 0.0
    @JvmField var startMillis = 0L
    @JvmField var durationMillis = 0L
}

/** What the loop hands the drawing each frame: the part and place along it, the curve's point there, the pen's point. */
class AnimationOutput {
    @JvmField var segmentIndex = 0
    @JvmField var segmentTime = 0f
    @JvmField var baseX = 0f
    @JvmField var baseY = 0f
    @JvmField var atMarker = false
    @JvmField var x = 0f
    @JvmField var y = 0f
}

/** The dispatcher the loop builds the next parts' paths on. */
object CoroutineScope2 {
    @JvmField val context = Dispatchers.Default
}

/** The next parts' path sets, built ahead into the updater's cache: MediaTask2 kind 1 over the range. */
class OutputStep(
    private val range: IndexRange,
    private val updater: FrameUpdater,
    private val chart: ParagraphBuilder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> {
            MediaTask2(IntRange(range.start, range.end), updater, chart, null, kind.toByte()).invoke(scope, it)
        }
    }
}

/** The drawing's row height: the chart's font size. */
val ParagraphBuilder.rowHeight: Float get() = fontSize

/** A part's curve. */
val PathBuffers.layout: InterpolatedCurve get() = transform

/** A part's length along its curve (the place the pen's share of the part is measured in). */
val CurveSegment.duration: Float get() = length

/** The slope at each key of the part's progress (value per ms): the mean of the slopes on either side. */
val CurveSegment.keyTangents: FloatArray
    get() = FloatArray(keyTimes.size) { i ->
        val before = if (i > 0) (keyValues[i] - keyValues[i - 1]) / (keyTimes[i] - keyTimes[i - 1]).coerceAtLeast(1L) else null
        val after = if (i < keyTimes.size - 1) (keyValues[i + 1] - keyValues[i]) / (keyTimes[i + 1] - keyTimes[i]).coerceAtLeast(1L) else null
        if (before != null && after != null) (before + after) / 2f else before ?: after ?: 0f
    }

fun InterpolatedCurve.xAt(position: Float): Float = sampleOutputA(position)

fun InterpolatedCurve.yAt(position: Float): Float = sampleOutputB(position)

fun InterpolatedCurve.indexAt(position: Float): Int = segmentIndex(position)

val InterpolatedCurve.pointCount: Int get() = count

/** Per point, whether the pen draws to it (1) or moves to it (0): the curve's draw flags. */
val InterpolatedCurve.markers: IntArray get() = IntArray(count) { bytes[it].toInt() }

/** The frames drawn: the clock's long state, moved on by one each frame. */
var Clock2.ticks: Long
    get() = now()
    set(value) = setTime(value)
