package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 14: CastRouteResolver's resolve body, run off the main thread: the candidates that neither of the two
 * lists already holds, in their order.
 */
class CandidateMerge(
    private val first: List<Any?>,
    private val second: List<Any?>,
    private val candidates: List<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        val known = HashSet<Any?>(first).apply { addAll(second) }
        return candidates.filter { it !in known }
    }
}
