package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The switch's press watch (ActionButtonsKt.ToggleSwitch, kind 20), run as its effect: while composed, it follows
 * the switch's presses on its interaction source and holds in pressed whether a press is down, which the switch's
 * press animation follows.
 */
class Callback3(
    private val source: PressSource,
    private val pressed: ParcelableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { source.presses.collect { down -> pressed.value = down } }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
