package app.core

/**
 * SearchResults' loader (HomeScreenKt keys it on the query, the chosen filter and the current
 * source): a PageLoadTask asking the source to search (its answer a Success with a SearchResult, or
 * an ErrorResult).
 */
class SearchLoadTask(
    query: String,
    filter: SearchFilter?,
    source: MediaSource,
    answer: SettableValue,
) : PageLoadTask(answer, { source.search(query, filter) })
