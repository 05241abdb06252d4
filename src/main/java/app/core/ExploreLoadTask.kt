package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * HomeScreen's explore loader (ActionInvoker.rememberLoad's block, keyed "explore"; kind 3): the source's explore
 * page as an ExplorePage. Shelves made only of links (the page's navigation buttons) become its "Ways In" entries,
 * the other shelves its sections. A failed answer is handed on as it came.
 */
class ExploreLoadTask(private val source: MediaSource, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Byte) : Lambda1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val load: suspend () -> Any? = { explore() }
        return load.startCoroutineUninterceptedOrReturn(value as Continuation<Any?>)
    }

    private suspend fun explore(): Any? {
        val answer = source.fetchExplore()
        val feed = (answer as? Success<*>)?.value as? Feed ?: return answer
        val waysIn = ArrayList<Any?>()
        val sections = ArrayList<Any?>()
        for (shelf in feed.sections) {
            val items = (shelf as MediaItem).items
            if (items.isNotEmpty() && items.all { it is Link }) waysIn.addAll(items) else sections.add(ExploreSection(shelf))
        }
        return Success(ExplorePage(waysIn, sections))
    }
}
