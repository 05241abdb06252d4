package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The seek bar's gestures. A tap seeks to where it lands. A horizontal drag moves the shown position with
 * the finger (dragFraction, told through onDragState as it starts and stops) and seeks where it is let go;
 * a cancelled drag seeks nowhere. A seek is shown as pending (seekPosition at seekTime) until the player
 * reports it, and goes to the player through onSeek (milliseconds).
 */
class PointerLambda(
    @JvmField val onDragState: Function1<Any?, Any?>?,
    @JvmField val haptics: HapticFeedbackHelper,
    @JvmField val duration: Long,
    @JvmField val onSeek: Function1<Any?, Any?>,
    @JvmField val dragFraction: AnimatedFloat,
    @JvmField val seekPosition: UpdatePlaybackState,
    @JvmField val seekTime: UpdatePlaybackState,
    @JvmField val basePosition: UpdatePlaybackState,
    @JvmField val baseTime: UpdatePlaybackState,
) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? {
        val pointer = scope as PointerScope
        val width = pointer.width.coerceAtLeast(1).toFloat()
        pointer.detectTaps { x, _ ->
            haptics.performDefaultHaptic()
            seek((x / width).coerceIn(0f, 1f))
        }
        pointer.detectHorizontalDrags(
            onStart = { x ->
                dragFraction.floatValue = (x / width).coerceIn(0f, 1f)
                onDragState?.invoke(true)
            },
            onDrag = { dx -> dragFraction.floatValue = (dragFraction.floatValue + dx / width).coerceIn(0f, 1f) },
            onEnd = {
                val fraction = dragFraction.floatValue
                dragFraction.floatValue = -1f
                onDragState?.invoke(false)
                haptics.performDefaultHaptic()
                seek(fraction)
            },
            onCancel = {
                dragFraction.floatValue = -1f
                onDragState?.invoke(false)
            },
        )
        return Unit
    }

    private fun seek(fraction: Float) {
        val target = (fraction * duration).toLong().coerceIn(0L, duration.coerceAtLeast(0L))
        seekPosition.setLong(target)
        seekTime.setLong(System.nanoTime())
        onSeek.invoke(target)
    }
}
