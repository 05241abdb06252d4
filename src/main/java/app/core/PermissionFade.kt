package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * SettingsUi.PermissionGate's entry fade, launched once: the card's alpha rises to 1 over 400 ms; under reduced
 * motion it is set to 1 at once.
 */
class PermissionFade(
    @JvmField val reducedMotion: Boolean,
    @JvmField val alpha: Animatable2,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { fade() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun fade() {
        if (reducedMotion) alpha.snapTo(1f) else alpha.animateTo(1f, FloatTween(400, 0, CubicEasing.STANDARD))
    }
}
