package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * ReelCounterUi.arcItemCard's pointer input (kind 2): [pressed] is true while a pointer is down on the card and
 * false once it is lifted, and [onPress] hears each change (the grid's IndexSelect); the card's flood follows it.
 */
class PressHandler(
    @JvmField val onPress: kotlin.jvm.functions.Function1<Any?, Any?>,
    @JvmField val pressed: ObservedState,
    @JvmField val kind: Byte,
) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? =
        (scope as Threshold).awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                val down = event.changes.any { it.pressed }
                val state = pressed as SettableValue
                if (state.value != down) {
                    state.value = down
                    onPress.invoke(down)
                }
            }
        }
}
