// Stand-in names for the Compose drag-gesture pieces that ScrollAnimationLambda (detectHorizontal/VerticalDragGestures'
// body) calls under obfuscated names, over the tree's CollectScope (AwaitPointerEventScope) and FrameCallback
// (PointerInputChange): the first down, the touch-slop waits and the drag loops along one axis, the slop and drag
// callbacks, a float holder (Ref.FloatRef) and an offset; and SnapAnimationJob's (a dragged row's pointer loop) and
// DragTrackingLambda's (a press followed until the touch slop).
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.sign

typealias sq6 = CollectScope
/** Compose's pointer input change (PlayerTask reads its position as [c]). */
typealias f95 = FrameCallback
typealias yq4 = Offset

class xk5 {
    @JvmField var a = 0f
}

/** The change's pointer id, pointer kind and position (packed) under the names the gesture body reads. */
val FrameCallback.a_3: Long get() = id
val FrameCallback.i: Int get() = type
val FrameCallback.c: Long get() = position.packedValue

object yr6 {
    /** awaitFirstDown(requireUnconsumed = false) in its defaults form. */
    suspend fun b(scope: CollectScope, defaults: Int): Any = scope.awaitFirstDown(false)
}

object fn1 {
    /** awaitHorizontalTouchSlopOrCancellation: the change that passed the touch slop and was consumed, or null. */
    suspend fun b(scope: CollectScope, id: Long, type: Int, onSlop: (FrameCallback, Float) -> Unit): Any? =
        awaitSlop(scope, id, onSlop) { it.x }

    /** awaitVerticalTouchSlopOrCancellation. */
    suspend fun e(scope: CollectScope, id: Long, type: Int, onSlop: (FrameCallback, Float) -> Unit): Any? =
        awaitSlop(scope, id, onSlop) { it.y }

    /** horizontalDrag: true once the pointer goes up, false when another handler consumed its move. */
    suspend fun l(scope: CollectScope, id: Long, onDrag: (FrameCallback) -> Unit): Any = drag(scope, id, onDrag)

    /** verticalDrag. */
    suspend fun p(scope: CollectScope, id: Long, onDrag: (FrameCallback) -> Unit): Any = drag(scope, id, onDrag)

    private suspend fun awaitSlop(
        scope: CollectScope, id: Long, onSlop: (FrameCallback, Float) -> Unit, along: (Offset) -> Float,
    ): FrameCallback? {
        val slop = scope.viewConfiguration.touchSlop
        var total = 0f
        while (true) {
            val change = scope.awaitPointerEvent().changes.firstOrNull { it.id == id } ?: return null
            if (change.isConsumed || !change.pressed) return null
            total += along(change.position - change.previousPosition)
            if (abs(total) >= slop) {
                onSlop(change, total - sign(total) * slop)
                if (change.isConsumed) return change
                total = 0f
            }
        }
    }

    private suspend fun drag(scope: CollectScope, id: Long, onDrag: (FrameCallback) -> Unit): Boolean {
        while (true) {
            val change = scope.awaitPointerEvent().changes.firstOrNull { it.id == id } ?: return true
            if (!change.pressed) return true
            if (change.isConsumed) return false
            if (change.position != change.previousPosition) onDrag(change)
        }
    }
}

/** The touch slop's callback: takes the change and keeps the distance past the slop. */
class OffsetSetter(private val overSlop: xk5, private val vertical: Byte) : (FrameCallback, Float) -> Unit {
    override fun invoke(change: FrameCallback, over: Float) {
        change.consume()
        overSlop.a = over
    }
}

/** The drag's callback: hands on each move along the axis (variant 0 across, 1 down) and consumes it. */
class StageListener(private val onDrag: (FrameCallback, Float) -> Unit, private val vertical: Byte) : (FrameCallback) -> Unit {
    override fun invoke(change: FrameCallback) {
        val move = change.position - change.previousPosition
        onDrag(change, if (vertical.toInt() == 0) move.x else move.y)
        change.consume()
    }
}

/** SnapAnimationJob's names (a dragged row's pointer loop): the layout's coordinates (c93, whose e is localToRoot), a pointer event (y85, its changes a_3) and its pass (z85). */
typealias c93 = LayoutTable
typealias y85 = StateSnapshot
typealias z85 = MainDispatcher

fun LayoutTable.e(local: Long): Long = toRootOffset(local)

val StateSnapshot.a_3: List<FrameCallback> get() = changes

/** awaitPointerEvent(pass). */
suspend fun CollectScope.c(pass: MainDispatcher): StateSnapshot = awaitPointerEvent(pass)

/** Density's toPx of a dp value. */
fun CollectScope.v0(dp: Float): Float = toPixels(dp)

/** The change's pressed state and its consume(). */
val FrameCallback.d: Boolean get() = pressed

fun FrameCallback.a() = consume()

/** DragTrackingLambda's names (a press followed until it passes the touch slop): a pointer event (FrameBatch) and a change's move since the last event. */
typealias FrameBatch = StateSnapshot

/** The hand-written coroutine bodies' base (kotlin's SuspendLambda) under the name DragTrackingLambda extends. */
typealias BaseSuspendLambda = SuspendLambdaBase

object PositionChanges {
    /** Compose's positionChange (ignoreConsumed false): the move since the last event, packed (x high, y low); none once consumed. */
    @JvmStatic
    fun positionChange(change: FrameCallback, ignoreConsumed: Boolean): Long =
        if (!ignoreConsumed && change.isConsumed) 0L else (change.position - change.previousPosition).packedValue
}

/** awaitPointerEvent(pass) in its compiled form, the caller's continuation last. */
fun CollectScope.awaitEvent(pass: MainDispatcher, continuation: Continuation<Any?>): Any? =
    suspend { awaitPointerEvent(pass) }.startCoroutineUninterceptedOrReturn(continuation)
