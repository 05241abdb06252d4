package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * A queue row's reorder gesture (kind 0 on the whole row, kind 1 on its handle): after a long press the row is
 * picked up (QueueBar's tenth argument, ItemCallback kind 1 with its haptic tick), the vertical drag goes to its
 * latest drag (px; the eleventh), and the end or a cancel lets it go (the twelfth, TrackAction kind 7).
 */
class ReorderGesture(
    @JvmField val pickUp: SettableValue,
    @JvmField val drop: SettableValue,
    @JvmField val drag: SettableValue,
    @JvmField val kind: Byte,
) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? {
        (scope as PointerScope).detectVerticalDragsAfterLongPress(
            onStart = { (pickUp.value as Callback).invoke() },
            onDrag = { dy -> (drag.value as Function1<Any?, Any?>).invoke(dy) },
            onEnd = { (drop.value as Callback).invoke() },
            onCancel = { (drop.value as Callback).invoke() },
        )
        return Unit
    }
}
