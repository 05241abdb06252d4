package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The seek bar's gesture area: each gesture in turn runs AnimationLoop (a press shows the position under the
 * finger, a drag moves it, and the release seeks there; onDragState is told as the drag starts and stops).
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
    private val gesture = AnimationLoop({ dragging -> onDragState?.invoke(dragging) }, haptics, duration,
        { target -> onSeek.invoke(target) }, dragFraction, seekPosition, seekTime, basePosition, baseTime)

    override suspend fun invoke(scope: Any?): Any? =
        (scope as Threshold).awaitPointerEventScope { while (true) with(gesture) { run() } }
}
