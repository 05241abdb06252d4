/*
 * Implements PlaylistDao with hand-written SQL over the playlist, playlist_entry, folder and track
 * tables. Flow reads go through DaoHandle's observe, given each table the query reads; one-shot
 * reads go through read, and writes through write. The three insert adapters bind a row and read
 * its new id back on the same connection, so the DAO's inserts and PlayerTask kinds 1 to 3 share
 * them.
 */
package app.core

import androidx.room3.RoomDatabase
import androidx.room3.util.DBUtil
import androidx.room3.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** The database-backed PlaylistDao. */
class PlaylistHandle(db: RoomDatabase) : DaoHandle(db), PlaylistDao {

    /**
     * last_insert_rowid belongs to a connection, so it must be asked on the connection that just
     * ran the insert; -1 only if the query yields no row.
     */
    private fun lastRowId(conn: SQLiteConnection): Long =
        conn.prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1L }

    /**
     * Expects columns in the order id, title, description, artworkUri, folderId, position,
     * createdAt, updatedAt; NULL description, artwork or folder become null, and position is
     * narrowed to Int.
     */
    private fun playlistOf(st: SQLiteStatement) = PlaylistEntity(
        id = st.getLong(0),
        title = st.getText(1),
        description = if (st.isNull(2)) null else st.getText(2),
        artworkUri = if (st.isNull(3)) null else st.getText(3),
        folderId = if (st.isNull(4)) null else st.getLong(4),
        position = st.getLong(5).toInt(),
        createdAt = st.getLong(6),
        updatedAt = st.getLong(7),
    )

    /** Every playlist with its entry count, in list order. */
    override fun allPlaylists(): Flow<List<PlaylistSummary>> = observe("playlist", "playlist_entry") { conn ->
        conn.prepare("SELECT p.id, p.title, p.description, p.artworkUri, p.folderId, p.position, p.updatedAt, (SELECT COUNT(*) FROM playlist_entry e WHERE e.playlistId = p.id) AS count FROM playlist p ORDER BY p.position, p.createdAt").use { st ->
            val out = ArrayList<PlaylistSummary>()
            // playlist_entry is observed too because the count subquery reads it. Columns 6 and 7
            // are updatedAt and that count, so a playlist with no entries gets 0.
            while (st.step()) {
                out.add(
                    PlaylistSummary(
                        st.getLong(0),
                        st.getText(1),
                        if (st.isNull(2)) null else st.getText(2),
                        if (st.isNull(3)) null else st.getText(3),
                        if (st.isNull(4)) null else st.getLong(4),
                        st.getLong(5).toInt(),
                        st.getLong(6),
                        st.getLong(7).toInt(),
                    ),
                )
            }
            out
        }
    }

    /**
     * Emits null when no playlist has the id; the SELECT's column order must match playlistOf.
     */
    override fun observeById(playlistId: Long): Flow<PlaylistEntity?> = observe("playlist") { conn ->
        conn.prepare("SELECT id, title, description, artworkUri, folderId, position, createdAt, updatedAt FROM playlist WHERE id = ?").use { st ->
            st.bindLong(1, playlistId)
            if (st.step()) playlistOf(st) else null
        }
    }

    /**
     * The inner join drops any entry whose trackId has no row in track, which is why track is
     * observed; each row carries the track's stored JSON text.
     */
    override fun observeEntries(playlistId: Long): Flow<List<PlaylistEntryRow>> = observe("playlist_entry", "track") { conn ->
        conn.prepare("SELECT e.entryId, e.playlistId, e.position, t.json FROM playlist_entry e JOIN track t ON t.id = e.trackId WHERE e.playlistId = ? ORDER BY e.position").use { st ->
            st.bindLong(1, playlistId)
            val out = ArrayList<PlaylistEntryRow>()
            while (st.step()) out.add(PlaylistEntryRow(st.getLong(0), st.getLong(1), st.getDouble(2), st.getText(3)))
            out
        }
    }

    /**
     * SELECT * is read by column name, and getColumnIndexOrThrow throws if one of the four names
     * is missing; AlbumEntity takes id, position, name, createdAt in that order.
     */
    override fun observeFolders(): Flow<List<AlbumEntity>> = observe("folder") { conn ->
        conn.prepare("SELECT * FROM folder ORDER BY position, createdAt").use { st ->
            val idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(st, "id")
            val nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(st, "name")
            val positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(st, "position")
            val createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(st, "createdAt")
            val out = ArrayList<AlbumEntity>()
            while (st.step()) {
                out.add(AlbumEntity(st.getLong(idIndex), st.getLong(positionIndex).toInt(), st.getText(nameIndex), st.getLong(createdAtIndex)))
            }
            out
        }
    }

    /**
     * COUNT(*) yields one row, so the 0 fallback covers only a step that yields none.
     */
    override suspend fun countPlaylists(): Int = read { conn ->
        conn.prepare("SELECT COUNT(*) FROM playlist").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    /**
     * COALESCE turns MAX's NULL over no rows into 0, so an empty playlist answers 0.0; entries at
     * 1.0 and 2.5 answer 2.5.
     */
    override suspend fun maxPosition(playlistId: Long): Double = read { conn ->
        conn.prepare("SELECT COALESCE(MAX(position), 0) FROM playlist_entry WHERE playlistId = ?").use { st ->
            st.bindLong(1, playlistId)
            if (st.step()) st.getDouble(0) else 0.0
        }
    }

    /** The playlist row's insert (PlayerTask kind 1 runs it on the write connection). */
    @JvmField
    val entryInsertAdapter = InsertAdapter<PlaylistEntity> { conn, playlist ->
        conn.prepare("INSERT INTO playlist (title, description, artworkUri, folderId, position, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?, ?, ?)").use { st ->
            st.bindText(1, playlist.title)
            // Null fields are bound as SQL NULL; id is left out of the column list, so the insert
            // assigns it and lastRowId reads it back.
            playlist.description?.let { st.bindText(2, it) } ?: st.bindNull(2)
            playlist.artworkUri?.let { st.bindText(3, it) } ?: st.bindNull(3)
            playlist.folderId?.let { st.bindLong(4, it) } ?: st.bindNull(4)
            st.bindLong(5, playlist.position.toLong())
            st.bindLong(6, playlist.createdAt)
            st.bindLong(7, playlist.updatedAt)
            st.step()
        }
        lastRowId(conn)
    }

    /** The playlist entries' insert (PlayerTask kind 2). */
    @JvmField
    val entriesInsertAdapter = InsertAdapter<PlaylistEntryEntity> { conn, e ->
        conn.prepare("INSERT INTO playlist_entry (playlistId, position, trackId, addedAt) VALUES (?, ?, ?, ?)").use { st ->
            st.bindLong(1, e.playlistId)
            st.bindDouble(2, e.position)
            st.bindText(3, e.trackId)
            st.bindLong(4, e.addedAt)
            st.step()
        }
        lastRowId(conn)
    }

    /** The folder row's insert (PlayerTask kind 3). */
    @JvmField
    val groupInsertAdapter = InsertAdapter<FolderEntity> { conn, folder ->
        conn.prepare("INSERT INTO folder (name, position, createdAt) VALUES (?, ?, ?)").use { st ->
            st.bindText(1, folder.name)
            st.bindLong(2, folder.position.toLong())
            st.bindLong(3, folder.createdAt)
            st.step()
        }
        lastRowId(conn)
    }

    override suspend fun insertPlaylist(playlist: PlaylistEntity): Long = write { conn -> entryInsertAdapter.insert(conn, playlist) }

    /**
     * All entries go through one write call, one prepared statement each; their new ids are
     * dropped and an empty list inserts nothing.
     */
    override suspend fun insertEntries(entries: List<PlaylistEntryEntity>) = write { conn ->
        entries.forEach { entriesInsertAdapter.insert(conn, it) }
    }

    override suspend fun insertFolder(folder: FolderEntity): Long = write { conn -> groupInsertAdapter.insert(conn, folder) }

    /**
     * An entryId no row has deletes nothing; the block ends in Unit so write returns Unit.
     */
    override suspend fun removeEntry(entryId: Long) = write { conn ->
        conn.prepare("DELETE FROM playlist_entry WHERE entryId = ?").use { st ->
            st.bindLong(1, entryId)
            st.step()
        }
        kotlin.Unit
    }

    /** The playlist's entries in list order. */
    override suspend fun getEntries(playlistId: Long): List<PlaylistEntryEntity> = read { conn ->
        conn.prepare("SELECT entryId, playlistId, position, trackId, addedAt FROM playlist_entry WHERE playlistId = ? ORDER BY position").use { st ->
            st.bindLong(1, playlistId)
            val out = ArrayList<PlaylistEntryEntity>()
            while (st.step()) out.add(PlaylistEntryEntity(st.getLong(0), st.getLong(1), st.getDouble(2), st.getText(3), st.getLong(4)))
            out
        }
    }

    /**
     * Unlike the other writes, this runs UpdateEntryPositionAction through Room's
     * DBUtil.performSuspending with flags false and true: not read-only, in a transaction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun updatePosition(position: Double, entryId: Long) =
        DBUtil.performSuspending(db, false, true, UpdateEntryPositionAction(position, entryId, null) as suspend (SQLiteConnection) -> Unit)

    /**
     * Only updatedAt changes; an id with no playlist row updates nothing.
     */
    override suspend fun touchPlaylist(playlistId: Long, updatedAt: Long) = write { conn ->
        conn.prepare("UPDATE playlist SET updatedAt = ? WHERE id = ?").use { st ->
            st.bindLong(1, updatedAt)
            st.bindLong(2, playlistId)
            st.step()
        }
        kotlin.Unit
    }

    companion object
}
