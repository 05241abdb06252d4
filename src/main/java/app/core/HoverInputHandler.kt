package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * BarChart.drawBar's pointer input (kind 5): [hover] is true while a pointer is down on the bar and false once it
 * is lifted; the bar's caption lines and its highlight (drawHighlight's enabled) read it.
 */
class HoverInputHandler(@JvmField val hover: SettableValue, @JvmField val kind: Byte) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? =
        (scope as Threshold).awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                val down = event.changes.any { it.pressed }
                if (hover.value != down) hover.value = down
            }
        }
}
