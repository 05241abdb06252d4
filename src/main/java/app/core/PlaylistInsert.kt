package app.core

import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation

/**
 * The playlist DAO's edit write as PageInsertTask kind 0 hands it to the database: the title, description and
 * updatedAt of playlist id (continuation: none, the write starts fresh on the connection it is given).
 */
class PlaylistInsert(
    private val title: String,
    private val description: String?,
    private val updatedAt: Long,
    private val id: Long,
    continuation: Continuation<*>?,
) : suspend (SQLiteConnection) -> Unit {
    override suspend fun invoke(connection: SQLiteConnection) {
        connection.prepare("UPDATE playlist SET title = ?, description = ?, updatedAt = ? WHERE id = ?").use { st ->
            st.bindText(1, title)
            if (description == null) st.bindNull(2) else st.bindText(2, description)
            st.bindLong(3, updatedAt)
            st.bindLong(4, id)
            st.step()
        }
    }
}
