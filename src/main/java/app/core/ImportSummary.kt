package app.core

/**
 * What a finished import brought in: where it came from, how each playlist was saved, how many loose songs were
 * liked and the names of those that could not be found, and the message of the error that stopped it early (null
 * when it ran to the end).
 */
data class ImportSummary(
    @JvmField val source: LibraryFormat?,
    @JvmField val playlists: List<ImportOutcome>,
    @JvmField val likedCount: Int,
    @JvmField val notFound: List<String>,
    @JvmField val error: String?,
) {
    /** Songs added to playlists, over all playlists. */
    fun addedCount(): Int = playlists.sumOf { it.added }
}
