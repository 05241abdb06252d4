// Stand-in for Compose's detectVerticalDragGestures(onDragStart, onVerticalDrag) under the name LongPressHandler calls:
// over the pointer scope stand-in, a vertical drag reports its start position and each move's change and delta.
package app.core

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

object VoiceQuery {
    @JvmStatic
    fun detectPress(scope: Threshold, onDragStart: Function1<Any?, Any?>, onVerticalDrag: Function2<Any?, Any?, Any?>, completion: Continuation<*>?): Any {
        val pointer = scope as PointerScope
        val x = pointer.width / 2f
        var y = 0f
        pointer.detectVerticalDrags(
            onStart = { start ->
                y = start
                onDragStart.invoke(Offset(x, start))
            },
            onDrag = { dy ->
                val change = FrameCallback(0L, 0L, Offset(x, y + dy), true, 0L, Offset(x, y), true)
                y += dy
                onVerticalDrag.invoke(change, dy)
            },
            onEnd = {},
            onCancel = {},
        )
        return Unit
    }
}
