package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** kotlinx's UndispatchedContextCollector.emitRef (kind 2, the one made): hands each value to the downstream collector. */
class CollectorWrapper(private val downstream: FlowCollector<Any?>, completion: Continuation<*>?, kind: Int) {
    suspend fun invoke(value: Any?) = downstream.emit(value)
}

/** kotlinx's withContextUndispatched: emits value in context (withContext sets and restores its thread-context elements). */
suspend fun emitInContext(context: PlayerConfig, value: Any?, countOrElement: Any?, emit: CollectorWrapper) =
    withContext(context) { emit.invoke(value) }
