package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.math.sqrt

// The pinch measures ZoomController reads from a pointer event: the centre of the pressed pointers and their
// mean distance from it, now (current) or at the previous event.

fun centroid(event: StateSnapshot, current: Boolean): Point {
    var x = 0f
    var y = 0f
    var count = 0
    for (change in event.changes) {
        if (if (current) change.pressed else change.previousPressed) {
            val p = if (current) change.position else change.previousPosition
            x += p.x
            y += p.y
            count++
        }
    }
    return if (count == 0) Point(9205357640488583168L) else Point(x / count, y / count)
}

fun centroidSize(event: StateSnapshot, current: Boolean): Float {
    val centre = centroid(event, current)
    if (centre == Point(9205357640488583168L)) return 0f
    var total = 0f
    var count = 0
    for (change in event.changes) {
        if (if (current) change.pressed else change.previousPressed) {
            val p = (if (current) change.position else change.previousPosition) - centre
            total += sqrt(p.x * p.x + p.y * p.y)
            count++
        }
    }
    return total / count
}

// A float state read and written as a Float.
fun FloatState.get(): Float = value as Float

fun FloatState.set(v: Float) {
    value = v
}

// ZoomController's zoom and pan as the full-screen video's dialog holds them (Compose's MutableFloatState).
fun androidx.compose.runtime.MutableFloatState.get(): Float = floatValue

fun androidx.compose.runtime.MutableFloatState.set(v: Float) {
    floatValue = v
}

/** The pinch as a gesture area's body (Compose's awaitEachGesture over ZoomController's run), for pointerInput. */
fun pinchGestures(zoom: ZoomController): PointerInputEventHandler = object : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? = (scope as Threshold).awaitPointerEventScope {
        while (true) with(zoom) { run() }
    }
}
