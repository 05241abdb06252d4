package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * BandSlider's gesture area: each gesture in turn runs LevelAdjustCoroutine (a press selects the band and sets
 * its gain from the height, ±12 dB in half-dB steps; a drag moves it; the release reports it finished).
 */
class SliderDragHandler(
    onSelect: ClickAction,
    haptics: HapticFeedbackHelper,
    onGainChange: Function22,
    dragging: SettableValue,
    currentGain: SettableValue,
) : PointerInputEventHandler {
    private val gesture = LevelAdjustCoroutine(onSelect, haptics, object : re2 {
        override fun invoke(level: Any?, finished: Any?): Any? = onGainChange.invoke(level, finished)
    }, dragging, currentGain)

    override suspend fun invoke(scope: Any?): Any? =
        (scope as Threshold).awaitPointerEventScope { while (true) gesture(this) }
}
