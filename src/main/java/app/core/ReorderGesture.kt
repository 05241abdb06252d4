package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * A queue row's reorder gesture (kind 0 on the whole row, kind 1 on its handle): after a long press, the
 * vertical drag goes to the row's latest onDrag (px), its end to onDragEnd and a cancel to onDragCancel.
 */
class ReorderGesture(
    @JvmField val dragEnd: SettableValue,
    @JvmField val dragCancel: SettableValue,
    @JvmField val drag: SettableValue,
    @JvmField val kind: Byte,
) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? {
        (scope as PointerScope).detectVerticalDragsAfterLongPress(
            onStart = { },
            onDrag = { dy -> (drag.value as Function1<Any?, Any?>).invoke(dy) },
            onEnd = { (dragEnd.value as Callback).invoke() },
            onCancel = { (dragCancel.value as Callback).invoke() },
        )
        return Unit
    }
}
