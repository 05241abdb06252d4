package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * SearchResults' loader (ActionInvoker.rememberLoad's block; HomeScreenKt keys it on the query, the chosen filter and
 * the current source): the source's search as a SearchPage, with the device's songs whose title or artist holds the
 * query (the local source's scanned tracks). A failed answer is handed on as it came.
 */
class SearchLoadTask(
    private val query: String,
    private val filter: SearchFilter?,
    private val source: MediaSource,
    private val container: AppContainer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Lambda1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val load: suspend () -> Any? = { load() }
        return load.startCoroutineUninterceptedOrReturn(value as Continuation<Any?>)
    }

    private suspend fun load(): Any? {
        val answer = source.search(query, filter)
        val result = when (val value = (answer as? Success<*>)?.value) {
            is SearchResult -> value
            is SearchPage -> value.section
            else -> return answer
        }
        val words = query.trim()
        val local = (container.network.tracks.value as? List<*>).orEmpty().filterIsInstance<Track>().filter { track ->
            track.title.contains(words, ignoreCase = true) || track.artists.any { it.name?.contains(words, ignoreCase = true) == true }
        }
        return Success(SearchPage(result, local))
    }
}
