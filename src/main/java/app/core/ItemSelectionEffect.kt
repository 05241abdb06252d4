package app.core

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * BarChart.drawBarGroups' effect (kind 1), launched once per callback: it waits until [callback] answers true (the
 * listening story's RingsBandCheck: the chart's card is in view), then sets [state], which every bar takes as its
 * enabled flag, so the bars' reveal starts only once the chart is seen. ReelCounterUi.arcColumns makes the same effect
 * (kind 0, its name GridEffect) for its arc cards' appear flag.
 */
class ItemSelectionEffect(
    @JvmField val callback: Callback,
    @JvmField val state: SettableValue,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function22, EffectFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = {
            snapshotFlow { callback.invoke() == true }.first { it }
            state.setValue(true)
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
