package app.core

import kotlin.coroutines.Continuation

/**
 * The search results' "More songs" press (HomeScreenKt.SearchResults): a collapsed list opens to all its songs; an
 * open one with a continuation left, and no page on its way, loads the next page (MultiStepCoroutine's kind 7): its
 * songs join [extraSongs], its token becomes the next continuation (none at the end).
 */
class LoadMoreAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val expanded: MutableState,
    private val loadingMore: MutableState,
    private val continuation: MutableState,
    private val source: MediaSource,
    private val page: SearchPage,
    private val extraSongs: MutableState,
) : ClickAction {
    override fun invoke(): Any? {
        if (expanded.value != true) {
            expanded.value = true
            return Unit
        }
        val token = (continuation.value as? ContinuationToken)?.value
        if (token == null || loadingMore.value == true) return Unit
        loadingMore.value = true
        val load: Function2<Any?, Any?, Any?> = { launched, completion ->
            MultiStepCoroutine(source, page, token, extraSongs, continuation, loadingMore, completion as Continuation<*>)
                .invoke(launched, completion)
        }
        CollectionUtils.launch(scope, null, load, 3)
        return Unit
    }
}
