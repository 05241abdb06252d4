/*
 * Restores a cached page list for the source, then follows its cursor to append fetched items,
 * publishing and caching the state after each page. A failed page, after three attempts, sets
 * loadingState to true and ends the load.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

class PageLoader(
    private val source: SourceInfo?,
    private val database: AppContainer,
    private val key: String,
    private val api: MediaSource,
    private val pageState: MutableLiveData<PageState>,
    private val loadingState: MutableLiveData<Boolean>
) {

    suspend fun load() {
        val cache = database.pageCache
        val rss = source ?: return
        val ownerId = rss.ownerId
        // Mixes the URL and ownerId into a key; a cached state with another key is discarded, so a
        // changed source starts again from empty.
        val h = rss.url.hashCode() * 31 + (ownerId?.hashCode() ?: 0)
        var saved = cache.read(key) as PageState?
        if (saved != null && saved.hash != h) {
            saved = null
        }
        if (saved == null) {
            // ownerId is the first cursor, so a source without one loads nothing further.
            saved = PageState(h, ownerId, emptyList())
            cache.write(saved, key)
        }
        pageState.value = saved
        loadingState.value = false

        var page: PageState = saved
        while (true) {
            val cursor = page.cursor ?: return
            // Paging stops once 50000 items are held.
            if (page.items.size >= 50000) return
            val defaultRetry = api.fetchPage(cursor)
            // up to three attempts, with a longer delay before each retry
            var result = defaultRetry
            var tries = 0
            while (result !is Success && tries < 2) {
                // Waits 350 ms before the second attempt and 700 ms before the third.
                delay((tries + 1) * 350L)
                tries++
                result = api.fetchPage(cursor)
            }
            if (result !is Success) {
                loadingState.value = true
                return
            }
            val list = result.value as ReportPayload
            val nextCursor = list.nextCursor
            // A missing or repeated cursor becomes null, so the next loop pass returns.
            val nextCursorKey = if (nextCursor != null && nextCursor != cursor) GitKey(nextCursor).value else null
            val updated = if (list.items.isNotEmpty())
                page.items + list.items
            else
                page.items
            page = PageState(h, nextCursorKey, updated)
            pageState.value = page
            cache.write(page, key)
            // An empty page with no next cursor ends paging at once.
            if (list.items.isEmpty() && nextCursorKey == null) return
        }
    }
}
