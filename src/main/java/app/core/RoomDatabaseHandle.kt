/*
 * Serves the LibraryDao over four tables with hand-written SQL: track holds each track's JSON by
 * id, liked and saved mark tracks and items, and history logs one row per play. Each observe
 * method hands its query to DaoHandle's observe with the tables that query reads, getTrack runs
 * through read, and inserts and deletes run through write. Every statement is prepared on the
 * connection those blocks pass in and closed by use.
 */
package app.core

import androidx.room3.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** The database-backed LibraryDao. */
class RoomDatabaseHandle(db: RoomDatabase) : DaoHandle(db), LibraryDao {

    /**
     * Runs sql after bind has filled its parameters (by default none) and collects the first
     * column of every row as text; no rows give an empty list, and use closes the statement even
     * when a step throws.
     */
    private fun strings(conn: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> kotlin.Unit = {}): List<String> =
        conn.prepare(sql).use { st ->
            bind(st)
            val out = ArrayList<String>()
            while (st.step()) out.add(st.getText(0))
            out
        }

    /**
     * True when the query yields any row for id; the queries passed in select a constant, so only
     * existence counts.
     */
    private fun exists(conn: SQLiteConnection, sql: String, id: String): Boolean =
        conn.prepare(sql).use { st ->
            st.bindText(1, id)
            st.step()
        }

    /**
     * The inner join leaves out liked ids with no track row, which is why track is observed along
     * with liked; newest like comes first.
     */
    override fun observeLikedTracks(): Flow<List<String>> = observe("liked", "track") {
        strings(it, "SELECT t.json FROM liked l JOIN track t ON t.id = l.id ORDER BY l.likedAt DESC")
    }

    /**
     * Without ORDER BY, the ids come in no set order.
     */
    override fun observeLikedIds(): Flow<List<String>> = observe("liked") {
        strings(it, "SELECT id FROM liked")
    }

    override fun observeSaved(kind: String): Flow<List<SavedItemEntity>> = observe("saved") { conn ->
        conn.prepare("SELECT id, kind, json, savedAt FROM saved WHERE kind = ? ORDER BY savedAt DESC").use { st ->
            st.bindText(1, kind)
            val out = ArrayList<SavedItemEntity>()
            while (st.step()) out.add(SavedItemEntity(st.getText(0), st.getText(1), st.getText(2), st.getLong(3)))
            out
        }
    }

    override fun observeIsLiked(trackId: String): Flow<Boolean> = observe("liked") {
        exists(it, "SELECT 1 FROM liked WHERE id = ?", trackId)
    }

    override fun observeIsSaved(id: String): Flow<Boolean> = observe("saved") {
        exists(it, "SELECT 1 FROM saved WHERE id = ?", id)
    }

    /**
     * Most recently upserted tracks first, at most limit of them.
     */
    override fun observeRecentTracks(limit: Int): Flow<List<String>> = observe("track") {
        strings(it, "SELECT json FROM track ORDER BY updatedAt DESC LIMIT ?") { st -> st.bindLong(1, limit.toLong()) }
    }

    /** RecentTracksQuery on this connection: variant 0 one row per track, 1 one row per play. */
    @Suppress("UNCHECKED_CAST")
    private fun playedRows(conn: SQLiteConnection, variant: Byte, limit: Int): List<PlayedTrackRow> =
        RecentTracksQuery(limit, null, variant).invoke(conn, null) as List<PlayedTrackRow>

    /** One row per track, stamped with its latest play, newest first. */
    override fun observeRecentHistory(limit: Int): Flow<List<PlayedTrackRow>> = observe("history", "track") {
        playedRows(it, 0, limit)
    }

    /** One row per play, newest first. */
    override fun observePlayHistoryEntries(limit: Int): Flow<List<PlayedTrackRow>> = observe("history", "track") {
        playedRows(it, 1, limit)
    }

    /**
     * Counts plays per track and ranks by count, then by latest play: a track played 3 times, last
     * at 500, ranks above one played 3 times, last at 200. History rows whose track has no row are
     * dropped by the join.
     */
    override fun observeTrackStats(limit: Int): Flow<List<TrackStatRow>> = observe("history", "track") { conn ->
        conn.prepare("SELECT t.json, COUNT(*) AS playCount, MAX(h.playedAt) AS lastPlayed FROM history h JOIN track t ON t.id = h.trackId GROUP BY h.trackId ORDER BY playCount DESC, lastPlayed DESC LIMIT ?").use { st ->
            st.bindLong(1, limit.toLong())
            val out = ArrayList<TrackStatRow>()
            while (st.step()) out.add(TrackStatRow(st.getText(0), st.getLong(1).toInt(), st.getLong(2)))
            out
        }
    }

    /**
     * Reads history alone, so counted ids need not have a track row.
     */
    override fun observeHistoryCounts(limit: Int): Flow<List<HistoryCount>> = observe("history") { conn ->
        conn.prepare("SELECT trackId, COUNT(*) AS playCount FROM history GROUP BY trackId ORDER BY playCount DESC LIMIT ?").use { st ->
            st.bindLong(1, limit.toLong())
            val out = ArrayList<HistoryCount>()
            while (st.step()) out.add(HistoryCount(st.getText(0), st.getLong(1).toInt()))
            out
        }
    }

    /**
     * Prepares the insert once for the whole list; INSERT OR REPLACE overwrites a track already
     * stored under the same id.
     */
    override suspend fun upsertTracks(tracks: List<TrackEntity>) = write { conn ->
        conn.prepare("INSERT OR REPLACE INTO track (id, json, updatedAt) VALUES (?, ?, ?)").use { st ->
            for (t in tracks) {
                // Rewinds the statement after the previous row's step so it runs again with the
                // new bindings.
                st.reset()
                st.bindText(1, t.trackId)
                st.bindText(2, t.row)
                st.bindLong(3, t.updatedAt)
                st.step()
            }
        }
    }

    override suspend fun getTrack(trackId: String): TrackEntity? = read { conn ->
        conn.prepare("SELECT id, json, updatedAt FROM track WHERE id = ?").use { st ->
            st.bindText(1, trackId)
            if (st.step()) TrackEntity(st.getText(0), st.getText(1), st.getLong(2)) else null
        }
    }

    /**
     * Liking an already liked track replaces its row, moving likedAt to the new time.
     */
    override suspend fun setLiked(like: LikeEntity) = write { conn ->
        conn.prepare("INSERT OR REPLACE INTO liked (id, likedAt) VALUES (?, ?)").use { st ->
            st.bindText(1, like.trackId)
            st.bindLong(2, like.likedAt)
            st.step()
        }
        // Makes Unit the block's result instead of the Boolean the statement's step returned.
        kotlin.Unit
    }

    override suspend fun setUnliked(trackId: String) = write { conn ->
        conn.prepare("DELETE FROM liked WHERE id = ?").use { st ->
            st.bindText(1, trackId)
            st.step()
        }
        kotlin.Unit
    }

    /**
     * A plain INSERT, so every play adds its own row, and the play counts above count each of
     * them.
     */
    override suspend fun addHistory(entry: HistoryEntity) = write { conn ->
        conn.prepare("INSERT INTO history (trackId, playedAt) VALUES (?, ?)").use { st ->
            st.bindText(1, entry.trackId)
            st.bindLong(2, entry.playedAt)
            st.step()
        }
        kotlin.Unit
    }

    /**
     * Replaces by id, so saving an id again overwrites its kind, payload and savedAt.
     */
    override suspend fun saveItem(item: SavedItemEntity) = write { conn ->
        conn.prepare("INSERT OR REPLACE INTO saved (id, kind, json, savedAt) VALUES (?, ?, ?, ?)").use { st ->
            st.bindText(1, item.id)
            st.bindText(2, item.kind)
            st.bindText(3, item.payload)
            st.bindLong(4, item.savedAt)
            st.step()
        }
        kotlin.Unit
    }

    override suspend fun unsaveItem(id: String) = write { conn ->
        conn.prepare("DELETE FROM saved WHERE id = ?").use { st ->
            st.bindText(1, id)
            st.step()
        }
        kotlin.Unit
    }

    companion object
}
