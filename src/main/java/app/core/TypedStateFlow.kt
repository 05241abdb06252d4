package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow with StateFlowImpl's updateValue (a null expected value sets it outright), read as its value's type. */
class TypedStateFlow<T>(initial: T, private val flow: MutableStateFlow<T> = MutableStateFlow(initial)) :
    MutableStateFlow<T> by flow {
    fun updateValue(expected: T?, newValue: T): Boolean =
        if (expected == null) {
            flow.value = newValue
            true
        } else {
            flow.compareAndSet(expected, newValue)
        }
}
