package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * Effects run by kind, each over the two values it is made with:
 * - 10, the video player's auto-hide (PlayerScreenKt.VideoPlayer, keyed on whether its controls show): shown
 *   controls hide again after three seconds; the second value is the screen lock, which the controls overlay reads.
 * - 20, the switch's press watch (ActionButtonsKt.ToggleSwitch): while composed, it follows the switch's presses on
 *   its interaction source and holds in the state whether a press is down, which the switch's press animation follows.
 * - 15, the status poll's unavailable branch (pollStatus, with the context and the status's track): the track's art is
 *   loaded at 1080 px, as the available branch does.
 */
class Callback3(
    private val first: Any?,
    @Suppress("unused") private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = when (kind.toInt()) {
            10 -> suspend { hideControls(first as SettableValue) }
            15 -> suspend { ImageUtils.TYPE_11_ALT.prefetch(first as android.content.Context, (second as Track).artwork.urlForSize(1080), 1080) }
            else -> suspend { (first as PressSource).presses.collect { down -> (second as ParcelableState).value = down } }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun hideControls(controlsVisible: SettableValue) {
        if (controlsVisible.value == true) {
            delay(3000L)
            controlsVisible.value = false
        }
    }
}
