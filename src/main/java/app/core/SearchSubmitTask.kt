package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The task CardShareTask kind 4 starts over a SearchViewModel with a SearchQuery and a text; no file shows its body. */
class SearchSubmitTask(
    private val viewModel: SearchViewModel,
    private val query: SearchQuery,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw IllegalStateException("SearchSubmitTask has no body")
    }
}
