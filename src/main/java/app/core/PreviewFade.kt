package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Fades keyed on a readiness flag, by kind. 2: SettingsUi.ArtworkPreview's clip, launched each time [ready] flips:
 * once the player has its first frame the clip's alpha rises to 1 over 600 ms; while it is not ready it stays hidden.
 */
class PreviewFade(
    @JvmField val alpha: Animatable2,
    @JvmField val ready: SettableValue,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { fade() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun fade() {
        if (ready.value == true) alpha.animateTo(1f, FloatTween(600, 0, CubicEasing.STANDARD)) else alpha.snapTo(0f)
    }
}
