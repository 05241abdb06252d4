package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * PlayerStateCollector's first job, launched when a press starts at [pressPosition] (x and y packed as
 * Compose's Offset): it marks the press in [pressed].
 */
class CollectionAddAll(
    private val pressed: androidx.compose.runtime.MutableState<Boolean>,
    private val pressPosition: LongValue,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pressed.value = true
    }
}
