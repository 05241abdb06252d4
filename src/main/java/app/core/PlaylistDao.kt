/*
 * Declares the playlist store's reads and writes: Flow members stream all playlists, one playlist,
 * its entries and its folders, while suspend members count, insert, remove, reposition and
 * timestamp rows. PlaylistHandle implements it over the database.
 */
package app.core

import androidx.room3.RoomDatabase
import kotlinx.coroutines.flow.Flow

/** Playlists, their entries and folders. */
interface PlaylistDao {
    /** The database the writes go through (DaoHandle's). */
    val database: RoomDatabase
    fun allPlaylists(): Flow<List<PlaylistSummary>>
    fun observeById(playlistId: Long): Flow<PlaylistEntity?>
    fun observeEntries(playlistId: Long): Flow<List<PlaylistEntryRow>>
    fun observeFolders(): Flow<List<AlbumEntity>>
    suspend fun countPlaylists(): Int
    /**
     * Entry positions are Doubles, and updatePosition takes the new position before the entry id.
     */
    suspend fun maxPosition(playlistId: Long): Double
    suspend fun insertPlaylist(playlist: PlaylistEntity): Long
    suspend fun insertEntries(entries: List<PlaylistEntryEntity>)
    suspend fun insertFolder(folder: FolderEntity): Long
    suspend fun removeEntry(entryId: Long)
    suspend fun getEntries(playlistId: Long): List<PlaylistEntryEntity>
    suspend fun updatePosition(position: Double, entryId: Long)
    suspend fun touchPlaylist(playlistId: Long, updatedAt: Long)
}
