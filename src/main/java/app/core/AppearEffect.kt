package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * ReelCounterUi.arcItemCard's appear effect, launched keyed on [appear]: once the grid says its cards appear, the
 * card waits its turn (DelayedFlagSetter: 110 ms a place, by [index]) and sets [appeared], from which its arc and counter roll in.
 */
class AppearEffect(
    @JvmField val appear: Boolean,
    @JvmField val index: Int,
    @JvmField val appeared: SettableValue,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { DelayedFlagSetter(appear, index, appeared).run() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
