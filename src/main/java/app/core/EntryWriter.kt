package app.core

import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation

/** The playlist DAO under the name DatabaseWriteTask casts the library's DAO to. */
typealias EntryDaoImpl = PlaylistHandle

/**
 * One statement of a local playlist's deletion (DatabaseWriteTask kind 0), keyed by the playlist's id: kind 1
 * drops the playlist's entries, any other kind the playlist itself.
 */
class EntryWriter(private val playlistId: Long, completion: Continuation<*>?, private val kind: Int) : suspend (SQLiteConnection) -> Unit {
    override suspend fun invoke(connection: SQLiteConnection) {
        val sql = if (kind == 1) "DELETE FROM playlist_entry WHERE playlistId = ?" else "DELETE FROM playlist WHERE id = ?"
        connection.prepare(sql).use { statement ->
            statement.bindLong(1, playlistId)
            statement.step()
        }
    }
}
