package app.core

/*
 * The catalogue that DataPurgeContinuation's kinds 2 (a page's details and items side by side) and 4 (home
 * recommendations from recent songs and an artist) read, with the results they take apart; written from
 * those two callers.
 */

/** An answer of the catalogue: Loaded with its value, or LoadFailed with the reason. */
sealed class CatalogResult

class Loaded<T>(@JvmField val value: T) : CatalogResult()

class LoadFailed(@JvmField val error: Any?) : CatalogResult()

/** One page of a collection's items, and the token of the next page (null on the last). */
class ItemsPage(@JvmField val items: List<Any?>, @JvmField val continuation: String?)

/** A collection's header: its sections, its related items and its description. */
class Summary(@JvmField val sections: List<Any?>, @JvmField val related: List<Any?>, @JvmField val description: String?)

/** A detail page: the header, the first page of items, the next page's token and the collection's id. */
class DetailPage(
    @JvmField val summary: Summary,
    @JvmField val items: List<Any?>,
    @JvmField val continuation: String?,
    @JvmField val id: String,
)

/** What the home page has played lately: the songs and the artists recommendations start from. */
class HomeState(@JvmField val recentSongs: List<Any?>, @JvmField val recentArtists: List<Any?>)

interface CatalogRepository {
    /** The first page of the collection's items (Loaded with an ItemsPage, or LoadFailed). */
    suspend fun fetchItems(id: String): CatalogResult

    /** The collection's header (Loaded with a Summary, or LoadFailed); continuation null asks for the first. */
    suspend fun fetchDetails(id: String, continuation: String?): CatalogResult

    /** Items related to a song or an artist. */
    suspend fun recommendationsFor(item: Any?): List<Any?>
}
