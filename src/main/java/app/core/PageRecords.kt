package app.core

/** A paged listing's source (PageLoader): its address, and the owner whose id is the listing's first cursor. */
data class SourceInfo(@JvmField val url: String, @JvmField val ownerId: String?)

/**
 * A paged listing as far as it is loaded (PageLoader): the hash of its source, the cursor of the next page (null at
 * the end) and the items so far.
 */
class PageState(@JvmField val hash: Int, @JvmField val cursor: String?, @JvmField val items: List<Any?>)

/** One page of a listing as MediaSource.fetchPage answers it: its items and the cursor of the page after it. */
class ReportPayload(@JvmField val items: List<Any?>, @JvmField val nextCursor: String?)

/** A page cursor as the listing keeps it. */
@JvmInline
value class GitKey(val value: String)

/** The paged listings loaded so far, by key (AppContainer.pageCache), so a later load resumes from the last cursor. */
class PageCache {
    private val pages = HashMap<String, Any?>()

    @Synchronized
    fun read(key: String): Any? = pages[key]

    @Synchronized
    fun write(value: Any?, key: String) {
        pages[key] = value
    }
}
