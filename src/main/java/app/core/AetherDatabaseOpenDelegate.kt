/*
 * Builds, drops and checks the SQLite schema of AetherDatabase_Impl, which has ten app tables plus
 * Room's own room_master_table. Room calls these hooks at fixed points when it opens the file. On
 * a fresh file it calls createAllTables. Before migration steps it calls onPreMigrate, and after
 * them onValidateSchema. Once the connection is ready it calls onOpen. onValidateSchema rebuilds
 * by hand the TableInfo it expects for each table and compares it with what SQLite reports.
 * Because of that, any change to a CREATE statement in createAllTables must be matched by the same
 * change in onValidateSchema.
 */
package app.core

import androidx.room3.RoomOpenDelegate
import androidx.room3.util.TableInfo
import androidx.room3.util.TableInfo.Companion.read
import androidx.room3.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.aether.core.data.db.AetherDatabase_Impl

/**
 * version is the schema version Room compares with the version stored in the file, so raising it
 * makes Room look for migrations on existing files. identityHash must equal the string that
 * createAllTables writes into room_master_table. If the two differ, a file this class just created
 * would not match on its next open.
 */
public class AetherDatabaseOpenDelegate(
    public val database: AetherDatabase_Impl,
) : RoomOpenDelegate(
    version = 1,
    identityHash = "a7e83ccf12e5666c7fe4a194e2e993ed",
    legacyIdentityHash = "76180d756a6b27ca9e88f83cc8d9edc5",
) {
    /**
     * Every statement uses IF NOT EXISTS, so running this over a partly built file skips tables
     * that already exist instead of failing. An existing table is not altered to match the DDL
     * below, and any difference only shows up later in onValidateSchema.
     */
    override suspend fun createAllTables(connection: SQLiteConnection) {
        // track, liked, saved and search use a TEXT primary key with no AUTOINCREMENT, so each row
        // is identified by its id string and a second row with the same id conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `track` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `liked` (`id` TEXT NOT NULL, `likedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // AUTOINCREMENT makes SQLite never reuse a deleted row's id. For example, if folder 5 is
        // the highest id and is deleted, the next insert still gets 6.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        // description, artworkUri and folderId are the only columns in the whole schema without
        // NOT NULL. They match the three notNull=false columns that onValidateSchema expects for
        // playlist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `artworkUri` TEXT, `folderId` INTEGER, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
        // folderId is indexed but declares no REFERENCES clause, so SQLite does not check that the
        // folder exists.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_folderId` ON `playlist` (`folderId`)")
        // Unlike the INTEGER position columns in folder and playlist, playlist_entry.position is
        // REAL. onValidateSchema expects the type string "REAL" here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist_entry` (`entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `position` REAL NOT NULL, `trackId` TEXT NOT NULL, `addedAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_entry_playlistId` ON `playlist_entry` (`playlistId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` TEXT NOT NULL, `playedAt` INTEGER NOT NULL)")
        // history gets two separate single-column indexes rather than one composite index, and
        // validation expects both by name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_history_playedAt` ON `history` (`playedAt`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_history_trackId` ON `history` (`trackId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `saved` (`id` TEXT NOT NULL, `kind` TEXT NOT NULL, `json` TEXT NOT NULL, `savedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_kind` ON `saved` (`kind`)")
        // query is the key, so there is one row per distinct string. Under SQLite's default BINARY
        // collation, "Rock" and "rock" are two different rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search` (`query` TEXT NOT NULL, `at` INTEGER NOT NULL, PRIMARY KEY(`query`))")
        // ordinal is the key, so no two queue items can share an ordinal.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `queue_item` (`ordinal` INTEGER NOT NULL, `trackJson` TEXT NOT NULL, PRIMARY KEY(`ordinal`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `queue_state` (`id` INTEGER NOT NULL, `currentIndex` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `shuffle` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table has no backticks and no NOT NULL, and this statement is not part of
        // the validation below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at id 42 even when createAllTables runs again after
        // a drop. Room reads this row on open and compares it with identityHash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7e83ccf12e5666c7fe4a194e2e993ed')")
    }

    /**
     * Only the ten app tables are dropped. SQLite removes each table's indexes along with it.
     * room_master_table stays, and its id 42 row is overwritten when createAllTables runs next.
     */
    override suspend fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `track`")
        connection.execSQL("DROP TABLE IF EXISTS `liked`")
        connection.execSQL("DROP TABLE IF EXISTS `folder`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist_entry`")
        connection.execSQL("DROP TABLE IF EXISTS `history`")
        connection.execSQL("DROP TABLE IF EXISTS `saved`")
        connection.execSQL("DROP TABLE IF EXISTS `search`")
        connection.execSQL("DROP TABLE IF EXISTS `queue_item`")
        connection.execSQL("DROP TABLE IF EXISTS `queue_state`")
    }

    /**
     * No seed rows are inserted, so a new database starts with every table empty, queue_state
     * included.
     */
    override suspend fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Runs on every open, not only the first, so the database object is re-attached to each new
     * connection.
     */
    override suspend fun onOpen(connection: SQLiteConnection) {
        // Hands the open connection to the database implementation so its invalidation tracker is
        // set up before queries run.
        database.internalInitInvalidationTracker(connection)
    }

    /**
     * Runs before any migration step touches the tables.
     */
    override suspend fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * No work is done after migrations; the schema check itself lives in onValidateSchema.
     */
    override suspend fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Tables are checked in a fixed order: track, liked, folder, playlist, playlist_entry,
     * history, saved, search, queue_item, queue_state. The method returns at the first mismatch.
     * If both liked and history differ, only liked is reported. A false result carries a message
     * and makes the open fail. Each block follows the same steps: build expected columns, foreign
     * keys and indexes, read the live table, then compare.
     */
    override suspend fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsTrack: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are column name, declared type, notNull, primary key position (1 for the
        // single key column, 0 otherwise), default value (null, since no DEFAULT clause appears in
        // the DDL) and origin. Each must agree with the CREATE statement for this table.
        _columnsTrack.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrack.put("json", TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrack.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The set stays empty because the DDL declares no foreign keys anywhere. The same holds
        // for every table below.
        val _foreignKeysTrack: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // track has no index. Adding a CREATE INDEX for it without adding a matching entry here
        // would make validation fail.
        val _indicesTrack: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrack: TableInfo = TableInfo("track", _columnsTrack, _foreignKeysTrack, _indicesTrack)
        // read asks SQLite for the live table's columns, foreign keys and indexes through the
        // given connection.
        val _existingTrack: TableInfo = read(connection, "track")
        // The comparison covers the table name, columns, foreign keys and indexes, so a single
        // changed nullability or a missing index is enough to fail.
        if (!_infoTrack.equals(_existingTrack)) {
            // trimMargin strips the leading "|" margins. The message gives the table name and row
            // class, then the expected TableInfo and the one found in the file.
            return ValidationResult(false, """
                |track(app.aether.core.data.db.TrackRow).
                | Expected:
                |""".trimMargin() + _infoTrack + """
                |
                | Found:
                |""".trimMargin() + _existingTrack)
        }
        val _columnsLiked: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLiked.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiked.put("likedAt", TableInfo.Column("likedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiked: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLiked: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLiked: TableInfo = TableInfo("liked", _columnsLiked, _foreignKeysLiked, _indicesLiked)
        val _existingLiked: TableInfo = read(connection, "liked")
        if (!_infoLiked.equals(_existingLiked)) {
            return ValidationResult(false, """
                |liked(app.aether.core.data.db.LikedRow).
                | Expected:
                |""".trimMargin() + _infoLiked + """
                |
                | Found:
                |""".trimMargin() + _existingLiked)
        }
        val _columnsFolder: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // folder.id is INTEGER primary key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT
        // in the DDL.
        _columnsFolder.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolder.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolder.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolder.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFolder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFolder: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFolder: TableInfo = TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder)
        val _existingFolder: TableInfo = read(connection, "folder")
        if (!_infoFolder.equals(_existingFolder)) {
            return ValidationResult(false, """
                |folder(app.aether.core.data.db.FolderRow).
                | Expected:
                |""".trimMargin() + _infoFolder + """
                |
                | Found:
                |""".trimMargin() + _existingFolder)
        }
        val _columnsPlaylist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylist.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here because the DDL column has no NOT NULL. Marking it true would fail
        // against a file built by createAllTables.
        _columnsPlaylist.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("artworkUri", TableInfo.Column("artworkUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("folderId", TableInfo.Column("folderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylist: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index arguments are its name, unique=false (plain CREATE INDEX), its column list and
        // per-column order. ASC is SQLite's default when no order is written.
        _indicesPlaylist.add(TableInfo.Index("index_playlist_folderId", false, listOf("folderId"), listOf("ASC")))
        val _infoPlaylist: TableInfo = TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist)
        val _existingPlaylist: TableInfo = read(connection, "playlist")
        if (!_infoPlaylist.equals(_existingPlaylist)) {
            return ValidationResult(false, """
                |playlist(app.aether.core.data.db.PlaylistRow).
                | Expected:
                |""".trimMargin() + _infoPlaylist + """
                |
                | Found:
                |""".trimMargin() + _existingPlaylist)
        }
        val _columnsPlaylistEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistEntry.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntry.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // "REAL" must match the declared type exactly; an INTEGER column here would be a mismatch.
        _columnsPlaylistEntry.put("position", TableInfo.Column("position", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntry.put("trackId", TableInfo.Column("trackId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntry.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlaylistEntry.add(TableInfo.Index("index_playlist_entry_playlistId", false, listOf("playlistId"),
                listOf("ASC")))
        val _infoPlaylistEntry: TableInfo = TableInfo("playlist_entry", _columnsPlaylistEntry, _foreignKeysPlaylistEntry,
                _indicesPlaylistEntry)
        val _existingPlaylistEntry: TableInfo = read(connection, "playlist_entry")
        if (!_infoPlaylistEntry.equals(_existingPlaylistEntry)) {
            return ValidationResult(false, """
                |playlist_entry(app.aether.core.data.db.PlaylistEntryRow).
                | Expected:
                |""".trimMargin() + _infoPlaylistEntry + """
                |
                | Found:
                |""".trimMargin() + _existingPlaylistEntry)
        }
        val _columnsHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("trackId", TableInfo.Column("trackId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("playedAt", TableInfo.Column("playedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both history indexes must exist under these exact names; a file missing either one
        // fails.
        _indicesHistory.add(TableInfo.Index("index_history_playedAt", false, listOf("playedAt"), listOf("ASC")))
        _indicesHistory.add(TableInfo.Index("index_history_trackId", false, listOf("trackId"), listOf("ASC")))
        val _infoHistory: TableInfo = TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory)
        val _existingHistory: TableInfo = read(connection, "history")
        if (!_infoHistory.equals(_existingHistory)) {
            return ValidationResult(false, """
                |history(app.aether.core.data.db.HistoryRow).
                | Expected:
                |""".trimMargin() + _infoHistory + """
                |
                | Found:
                |""".trimMargin() + _existingHistory)
        }
        val _columnsSaved: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSaved.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaved.put("kind", TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaved.put("json", TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaved.put("savedAt", TableInfo.Column("savedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSaved: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSaved: MutableSet<TableInfo.Index> = mutableSetOf()
        // Only saved.kind is indexed; lookups by json or savedAt have no index to use.
        _indicesSaved.add(TableInfo.Index("index_saved_kind", false, listOf("kind"), listOf("ASC")))
        val _infoSaved: TableInfo = TableInfo("saved", _columnsSaved, _foreignKeysSaved, _indicesSaved)
        val _existingSaved: TableInfo = read(connection, "saved")
        if (!_infoSaved.equals(_existingSaved)) {
            return ValidationResult(false, """
                |saved(app.aether.core.data.db.SavedRow).
                | Expected:
                |""".trimMargin() + _infoSaved + """
                |
                | Found:
                |""".trimMargin() + _existingSaved)
        }
        val _columnsSearch: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // query is primary key position 1 with type TEXT, matching PRIMARY KEY(`query`) in the
        // DDL.
        _columnsSearch.put("query", TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearch.put("at", TableInfo.Column("at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearch: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearch: TableInfo = TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch)
        val _existingSearch: TableInfo = read(connection, "search")
        if (!_infoSearch.equals(_existingSearch)) {
            return ValidationResult(false, """
                |search(app.aether.core.data.db.SearchRow).
                | Expected:
                |""".trimMargin() + _infoSearch + """
                |
                | Found:
                |""".trimMargin() + _existingSearch)
        }
        val _columnsQueueItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // ordinal is the only key column, INTEGER with primary key position 1.
        _columnsQueueItem.put("ordinal", TableInfo.Column("ordinal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQueueItem.put("trackJson", TableInfo.Column("trackJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQueueItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQueueItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQueueItem: TableInfo = TableInfo("queue_item", _columnsQueueItem, _foreignKeysQueueItem, _indicesQueueItem)
        val _existingQueueItem: TableInfo = read(connection, "queue_item")
        if (!_infoQueueItem.equals(_existingQueueItem)) {
            return ValidationResult(false, """
                |queue_item(app.aether.core.data.db.QueueItemRow).
                | Expected:
                |""".trimMargin() + _infoQueueItem + """
                |
                | Found:
                |""".trimMargin() + _existingQueueItem)
        }
        val _columnsQueueState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // queue_state.id is a plain INTEGER key with no AUTOINCREMENT, unlike folder, playlist,
        // playlist_entry and history.
        _columnsQueueState.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQueueState.put("currentIndex", TableInfo.Column("currentIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQueueState.put("positionMs", TableInfo.Column("positionMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQueueState.put("shuffle", TableInfo.Column("shuffle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQueueState.put("repeat", TableInfo.Column("repeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQueueState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQueueState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQueueState: TableInfo = TableInfo("queue_state", _columnsQueueState, _foreignKeysQueueState, _indicesQueueState)
        val _existingQueueState: TableInfo = read(connection, "queue_state")
        if (!_infoQueueState.equals(_existingQueueState)) {
            return ValidationResult(false, """
                |queue_state(app.aether.core.data.db.QueueStateRow).
                | Expected:
                |""".trimMargin() + _infoQueueState + """
                |
                | Found:
                |""".trimMargin() + _existingQueueState)
        }
        // Reached only after all ten tables matched.
        return ValidationResult(true, null)
    }
}
