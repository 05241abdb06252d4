package app.core

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * HomeScreen's watch on the typed query (a launched effect keyed on the input, so an edit restarts it): 300 ms after the
 * last edit of a query that is not the submitted one, the source's search for it gives the suggestions ([pending]: the
 * titles it found, at most 8, each once), [loading] while it runs; an empty or submitted query has none.
 */
class QueryWatchTask(
    private val source: MediaSource,
    private val input: SettableValue,
    private val submitted: SettableValue,
    private val pending: SettableValue,
    private val loading: SettableValue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Lambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) { watch() }

    private suspend fun watch() {
        val text = (input.value as String).trim()
        if (text.isEmpty() || text == submitted.value) {
            pending.value = null
            return
        }
        delay(300L)
        loading.value = true
        try {
            val items = when (val found = (source.search(text, null) as? Success<*>)?.value) {
                is SearchResult -> found.items
                is SearchPage -> found.items
                else -> emptyList<Any?>()
            }
            pending.value = items.mapNotNull { (it as? TitledItem)?.title }.distinct().take(8)
        } finally {
            loading.value = false
        }
    }
}
