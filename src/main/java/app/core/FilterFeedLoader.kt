package app.core

import kotlin.coroutines.Continuation

/**
 * Loads the home feed from the main source: its home page, or the page the chosen filter chip leads
 * to. The answer is the source's (Success with a Feed, or an error).
 */
class FilterFeedLoader(val filter: FeedFilter?, val client: MediaSource, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val chosen = filter ?: return client.fetchHome()
        return client.browse(chosen.destination)
    }
}
