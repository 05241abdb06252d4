package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * SearchResults' loader (HomeScreenKt keys it on the query, the chosen filter and the current
 * source): clears the page's answer, asks the source to search, and puts what it answers
 * (Success with a SearchResult, or an ErrorResult) into answer.
 */
class SearchLoadTask(
    private val query: String,
    private val filter: SearchFilter?,
    private val source: MediaSource,
    private val answer: SettableValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // null while the search runs: the page shows its spinner.
        answer.setValue(null)
        answer.setValue(source.search(query, filter))
    }
}
