/*
 * Runs one timed reset of a Compose state, chosen by the state code. Codes 0, 4 and 5 turn a true
 * flag false after 2.8, 3.5 or 2.2 seconds. Codes 1, 2 and 3 clear a non-null value after 0.9 or
 * 1.2 seconds. Code 7 clears at once, 6 sets true only if resumed, and any other code waits 90 ms
 * and then sets true. invoke lets this object serve as a two-argument effect body.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

internal class StateResetCoroutine(
    private val flow: androidx.compose.runtime.MutableState<Any?>,
    private val resumed: Boolean,
    private val state: Byte
) : EffectFunction<Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {
    // The composables build it as an effect body, with their completion (null) where the flag stands.
    constructor(flow: androidx.compose.runtime.MutableState<Any?>, completion: Continuation<*>?, state: Byte) : this(flow, false, state)

    /**
     * The scope argument is ignored; run starts on the caller's continuation without a dispatcher,
     * returning the suspended marker if it suspends.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    suspend fun run() {
        when (state.toInt()) {
            0 -> {
                if (flow.value as Boolean) {
                    delay(2800)
                    flow.value = false
                }
            }

            1 -> {
                if (flow.value != null) {
                    delay(900)
                    flow.value = null
                }
            }

            2 -> {
                if (flow.value != null) {
                    delay(1200)
                    flow.value = null
                }
            }

            3 -> {
                if (flow.value != null) {
                    delay(1200)
                    flow.value = null
                }
            }

            4 -> {
                if (flow.value as Boolean) {
                    delay(3500)
                    flow.value = false
                }
            }

            5 -> {
                if (flow.value as Boolean) {
                    delay(2200)
                    flow.value = false
                }
            }

            7 -> {
                if (flow.value != null) flow.value = null
            }

            6 -> {
                // Built through the secondary constructor, resumed is false, so nothing is
                // written.
                if (resumed) flow.value = true
            }

            else -> {
                delay(90)
                flow.value = true
            }
        }
    }
}
