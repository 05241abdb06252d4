/*
 * One helper settles a surface animatable according to focus and floating flags. The other writes
 * frame time about every 33 ms.
 */
package app.core

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

suspend fun startPulseAnimation(
    surface: Animatable2,
    isFocusLost: Boolean,
    isFloating: Boolean
) {
    if (isFocusLost) {
        surface.snapTo(1f)
        return
    }
    if (isFloating) {
        // A floating surface that is not fully at 1 is snapped to 0 instead of animated.
        if (surface.targetValue < 1f || surface.value < 1f) {
            surface.snapTo(0f)
        }
        return
    }

    val f = Easings.spring(0.9f, 1f, null)
    surface.animateTo(1f, f)
}

suspend fun tickFrameTime(
    isVisible: Boolean,
    isRunning: Boolean,
    frameTime: UpdatePlaybackState
) {
    if (!isVisible || !isRunning) {
        return
    }
    // This loop never exits on its own; only cancelling the coroutine stops it.
    while (true) {
        delay(33L)
        withFrameNanos { frameTime.setLong(it) }
    }
}
