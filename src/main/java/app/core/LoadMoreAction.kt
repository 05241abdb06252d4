package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The search results' "More songs" press (HomeScreenKt.SearchResults): a collapsed list opens to all its songs; an
 * open one with a continuation left, and no page on its way, asks the source for the next page (MediaSource.fetchPage
 * with the continuation): its songs join [extraSongs], its cursor becomes the continuation (none at the end).
 */
class LoadMoreAction(
    private val scope: CoroutineScope,
    private val expanded: SettableValue,
    private val loadingMore: SettableValue,
    private val continuation: SettableValue,
    private val source: MediaSource,
    @Suppress("unused") private val page: SearchPage,
    private val extraSongs: SettableValue,
) : ClickAction {
    override fun invoke(): Any? {
        if (expanded.value != true) {
            expanded.value = true
            return Unit
        }
        val token = (continuation.value as? ContinuationToken)?.value
        if (token == null || loadingMore.value == true) return Unit
        loadingMore.value = true
        scope.launch {
            val next = (source.fetchPage(token) as? Success<*>)?.value as? ReportPayload
            if (next != null) {
                val songs = next.items.filter { it is Track && it.kind == MediaKind.SONG }
                extraSongs.value = (extraSongs.value as List<*>) + songs
                continuation.value = next.nextCursor?.let { ContinuationToken(it) }
            }
            loadingMore.value = false
        }
        return Unit
    }
}
