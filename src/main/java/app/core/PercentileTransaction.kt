/*
 * Moves one playlist entry to a given rank by giving it a fractional position between its new
 * neighbours, then stamps the playlist with the store's clock.
 */
package app.core

import androidx.room3.TransactionScope

internal class PercentileTransaction(
    private val store: LibraryRepository,
    private val key: Long,
    private val rank: Int,
    private val excludedId: Long
) : suspend (TransactionScope<Unit>) -> Unit {
    override suspend fun invoke(scope: TransactionScope<Unit>) {
        val dao = store.playlistDao
        // The moved entry is dropped first, so rank counts only the other entries and the entry is
        // never its own neighbour.
        val entries = dao.getEntries(key).filterNot { it.entryId == excludedId }
        // Clamping makes an out-of-range rank place the entry first or last.
        val pos = rank.coerceIn(0, entries.size)
        val below = entries.getOrNull(pos - 1)?.position
        val above = entries.getOrNull(pos)?.position
        val v: Double = when {
            // Neighbours too close together: renumber all entries, then place between them
            below != null && above != null && above - below < 1e-6 -> {
                entries.forEachIndexed { i, e -> dao.updatePosition((i + 1).toDouble(), e.entryId) }
                // After renumbering to 1..n the neighbours sit at pos and pos+1, so pos 2 gives
                // 2.5.
                pos + 0.5
            }
            // For example, neighbours at 1.0 and 2.0 give 1.5.
            below != null && above != null -> (below + above) / 2
            below != null -> below + 1
            above != null -> above - 1
            else -> 1.0
        }
        dao.updatePosition(v, excludedId)
        val now = store.clock()
        dao.touchPlaylist(key, now)
    }
}
