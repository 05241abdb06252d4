package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The item card's gestures (ItemCard): a tap ticks, tilts the card toward the tapped side and dips it, fans
 * its artworks out, lets all three settle back, and runs onClick.
 */
class CardPointerHandler(
    private val coroutineScope: CoroutineScope,
    private val haptics: HapticFeedbackHelper?,
    private val onClick: NoArgFunction,
    private val tilt: Animatable2,
    private val scale: Animatable2,
    private val artwork: Animatable2,
) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? {
        val pointer = scope as PointerScope
        pointer.detectTaps { x, _ -> tap(if (pointer.width > 0) x / pointer.width else 0.5f) }
        return Unit
    }

    private fun tap(fraction: Float) {
        haptics?.performDefaultHaptic()
        coroutineScope.launch {
            tilt.animateTo((fraction - 0.5f) * 2f * MAX_TILT)
            tilt.animateTo(0f)
        }
        coroutineScope.launch {
            scale.animateTo(PRESSED_SCALE)
            scale.animateTo(1f)
        }
        coroutineScope.launch {
            artwork.animateTo(1f)
            artwork.animateTo(0f)
        }
        onClick.invoke()
    }

    private companion object {
        const val MAX_TILT = 8f
        const val PRESSED_SCALE = 0.96f
    }
}
