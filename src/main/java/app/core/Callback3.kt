package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * Effects run by kind, each over the two values it is made with:
 * - 2, the TV stage's sync (SuspendStepLambda kind 3), run with each change of the stage's shared flow: counts the
 *   changes and keeps the last one's hash and item count.
 * - 10, the video player's auto-hide (PlayerScreenKt.VideoPlayer, keyed on whether its controls show): shown
 *   controls hide again after three seconds; the second value is the screen lock, which the controls overlay reads.
 * - 20, the switch's press watch (ActionButtonsKt.ToggleSwitch): while composed, it follows the switch's presses on
 *   its interaction source and holds in the state whether a press is down, which the switch's press animation follows.
 * - 15, the status poll's unavailable branch (pollStatus, with the context and the status's track): the track's art is
 *   loaded at 1080 px, as the available branch does.
 */
class Callback3(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : EffectFunction<Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {
    private var third: Any? = null

    /** Kind 2's form (SuspendStepLambda kind 3): the counters of changes seen, the last hash and the last count, and the sync. */
    constructor(first: Any?, second: Any?, third: Any?, @Suppress("UNUSED_PARAMETER") sync: CastStageSync, kind: Byte) :
        this(first, second, null, kind) {
        this.third = third
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = when (kind.toInt()) {
            2 -> suspend { countChange(scope as ItemChange) }
            10 -> suspend { hideControls(first as SettableValue) }
            15 -> suspend { ImageUtils.TYPE_11_ALT.prefetch(first as android.content.Context, (second as Track).artwork.urlForSize(1080), 1080) }
            else -> suspend { (first as PressSource).presses.collect { down -> (second as ParcelableState).value = down } }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private fun countChange(change: ItemChange) {
        (first as FloatHolder2).value++
        (second as FloatHolder2).value = change.hash
        (third as FloatHolder2).value = change.count
    }

    private suspend fun hideControls(controlsVisible: SettableValue) {
        if (controlsVisible.value == true) {
            delay(3000L)
            controlsVisible.value = false
        }
    }
}
