package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * ReelCounterUi.arcItemCard's appear effect, launched keyed on [appear]: once the grid says its cards appear, the
 * card waits its turn (90 ms a place, by [index]) and sets [appeared], from which its arc and counter roll in.
 */
class AppearEffect(
    @JvmField val appear: Boolean,
    @JvmField val index: Int,
    @JvmField val appeared: SettableValue,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = {
            if (appear) {
                delay(90L * index)
                appeared.value = true
            }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
