package app.core

import androidx.room3.TransactionScope
import androidx.room3.util.DBUtil

/**
 * Numbers [lines] on from the rank read for [songId], inserts them as entries of [songId] and
 * stamps [songId] with the current time.
 */
class SyncEntriesTask(
    private val repository: LibraryRepository,
    private val songId: Long,
    private val lines: List<Track>,
) {

    suspend operator fun invoke(tx: TransactionScope) {
        val clock = repository.clock
        val dao = repository.playlistDao as PlaylistDaoImpl
        // Ranks continue from the value read: a read of 3.0 with two lines gives ranks 4.0 and
        // 5.0.
        var rank = (DBUtil.performSuspending(dao.db, true, false, PlaylistQuery(songId, null, 4)) as Number).toDouble()
        val entries = lines.map { song ->
            rank += 1.0
            PlaylistEntry(songId, rank, song.trackId, clock())
        }
        DBUtil.performSuspending(dao.db, false, true, PlaylistInsert(dao, entries, null, 2))
        // The song is stamped only after the entries are inserted.
        dao.markUpdated(songId, clock())
    }
}
