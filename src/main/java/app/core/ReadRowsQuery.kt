package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * PlayerStateCollector's second job, launched once the press ends ([released] true for a release,
 * false when the gesture was stopped): the press is over either way, so [pressed] is cleared.
 */
class ReadRowsQuery(
    private val pressed: androidx.compose.runtime.MutableState<Boolean>,
    private val released: Boolean,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pressed.value = false
    }
}
