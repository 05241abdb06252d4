package app.core

import androidx.room3.TransactionScope

/**
 * Numbers [lines] on from the rank read for [songId], inserts them as entries of [songId] and
 * stamps [songId] with the current time.
 */
class SyncEntriesTask(
    private val repository: LibraryRepository,
    private val songId: Long,
    private val lines: List<Track>,
) {

    suspend operator fun invoke(tx: TransactionScope<*>) {
        val clock = repository.clock
        val dao = repository.playlistDao
        // Ranks continue from the value read: a read of 3.0 with two lines gives ranks 4.0 and
        // 5.0.
        var rank = dao.maxPosition(songId)
        val entries = lines.map { song ->
            rank += 1.0
            PlaylistEntryEntity(playlistId = songId, position = rank, trackId = song.trackId, addedAt = clock())
        }
        dao.insertEntries(entries)
        // The song is stamped only after the entries are inserted.
        dao.touchPlaylist(songId, clock())
    }
}
