/*
 * Keeps the play queue in two tables. queue_item has one row per song, keyed by its 0-based place
 * and stored as JSON. queue_state has a single row with id 1 that holds the playing index, the
 * position, the shuffle flag and the repeat mode's number. saveQueue writes the rows through the
 * two insert adapters below, and savedQueue reads them back.
 */
package app.core

import androidx.room3.RoomDatabase
import androidx.room3.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection

/** The database-backed QueueDao. */
class QueueHandle(db: RoomDatabase) : DaoHandle(db), QueueDao {

    override suspend fun savedQueue(): SavedQueue? = read { conn ->
        // The state lives in a single row with id 1; without it there is no saved queue.
        val state = conn.prepare("SELECT currentIndex, positionMs, shuffle, repeat FROM queue_state WHERE id = ?").use { st ->
            st.bindLong(1, 1L)
            // The four state columns come back as longs in the order they are selected. A missing
            // row makes the whole read return null before any song is read.
            if (st.step()) longArrayOf(st.getLong(0), st.getLong(1), st.getLong(2), st.getLong(3)) else null
        } ?: return@read null
        val songs = ArrayList<Track>()
        conn.prepare("SELECT * FROM queue_item ORDER BY ordinal").use { st ->
            val json = SQLiteStatementUtil.getColumnIndexOrThrow(st, "trackJson")
            while (st.step()) songs.add(st.getText(json).toTrack())
        }
        // A stored number outside RepeatMode's entries, such as a negative one, falls back to OFF
        // instead of throwing.
        val repeat = RepeatMode.entries.getOrElse(state[3].toInt()) { RepeatMode.OFF }
        SavedQueue(songs, state[0].toInt(), state[1], state[2] != 0L, repeat)
    }

    override suspend fun saveQueue(queue: SavedQueue) = write { conn ->
        conn.prepare("DELETE FROM queue_item").use { it.step() }
        conn.prepare("DELETE FROM queue_state").use { it.step() }
        if (queue.songs.isNotEmpty()) {
            queue.songs.forEachIndexed { index, song -> recordInsertAdapter.insert(conn, QueueItemEntity(index, song.toRow())) }
            recordUpsertAdapter.insert(conn, TrackUpsert(1, queue.index, queue.positionMs, queue.shuffle, queue.repeat.ordinal))
        }
        Unit
    }

    /** A saved song's row of `queue_item` (PlayerTask kind 7). */
    @JvmField
    val recordInsertAdapter = InsertAdapter<QueueItemEntity> { conn, row ->
        conn.prepare("INSERT OR REPLACE INTO queue_item (ordinal, trackJson) VALUES (?, ?)").use { st ->
            st.bindLong(1, row.ordinal.toLong())
            st.bindText(2, row.trackJson)
            st.step()
        }
        row.ordinal.toLong()
    }

    /** The `queue_state` row (PlayerTask kind 8). */
    @JvmField
    val recordUpsertAdapter = InsertAdapter<TrackUpsert> { conn, state ->
        conn.prepare("INSERT OR REPLACE INTO queue_state (id, currentIndex, positionMs, shuffle, repeat) VALUES (?, ?, ?, ?, ?)").use { st ->
            st.bindLong(1, state.id.toLong())
            st.bindLong(2, state.currentIndex.toLong())
            st.bindLong(3, state.positionMs)
            st.bindLong(4, if (state.shuffle) 1L else 0L)
            st.bindLong(5, state.repeat.toLong())
            st.step()
        }
        state.id.toLong()
    }

    companion object
}
