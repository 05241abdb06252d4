package app.core

/**
 * What a finished import brought in: how each playlist was saved, how many loose songs were liked,
 * and the message of the error that stopped it early (null when it ran to the end).
 */
data class ImportSummary(
    @JvmField val playlists: List<ImportOutcome>,
    @JvmField val likedCount: Int,
    @JvmField val error: String?,
) {
    /** Songs added to playlists, over all playlists. */
    fun addedCount(): Int = playlists.sumOf { it.added }
}
