package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One automix hand-over value (a queued or running mix, a request, the last mix): posted from any thread, observed as [state]. */
class AutomixSlot<T>(initial: T) {
    private val flow = MutableStateFlow(initial)

    @JvmField
    val state: StateFlow<T> = flow

    fun post(value: T) {
        flow.value = value
    }

    fun getValue(): T = flow.value
}
