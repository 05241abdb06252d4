package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * CurveSection's gesture area: each gesture in turn runs LevelAdjustListCoroutine (the band nearest across, 20 Hz
 * to 20 kHz on a log scale, takes the gain of the height, ±12 dB in half-dB steps), and each reported level
 * becomes that band with the new gain for onBandChange.
 */
class BandDragLambda(
    onEditingChange: kotlin.jvm.functions.Function1<Any?, Any?>,
    haptics: HapticFeedbackHelper,
    onBandChange: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>,
    currentBands: SettableValue,
    @JvmField val kind: Byte,
) : PointerInputEventHandler {
    private val gesture = LevelAdjustListCoroutine(object : de2 {
        override fun invoke(value: Any?): Any? = onEditingChange.invoke(value)
    }, haptics, object : te2 {
        override fun invoke(index: Any?, level: Any?, finished: Any?): Any? {
            val band = (currentBands.value as List<*>)[index as Int] as BiquadBand
            return onBandChange.invoke(index, BiquadBand.copyWith(band, null, level as Float, 0.0f, 11), finished)
        }
    }, currentBands)

    override suspend fun invoke(scope: Any?): Any? =
        (scope as Threshold).awaitPointerEventScope { while (true) gesture(this) }
}
