/*
 * Declares the library's storage. The observe methods return Flows of lists or flags that callers
 * collect, and the suspend methods read or write rows of tracks, likes, history and kept items.
 */
package app.core

import kotlinx.coroutines.flow.Flow

/** Liked tracks, stored tracks, play history and kept items. */
interface LibraryDao {
    fun observeLikedTracks(): Flow<List<String>>
    fun observeLikedIds(): Flow<List<String>>
    fun observeSaved(kind: String): Flow<List<SavedItemEntity>>
    fun observeIsLiked(trackId: String): Flow<Boolean>
    fun observeIsSaved(id: String): Flow<Boolean>
    fun observeRecentTracks(limit: Int): Flow<List<String>>
    fun observeRecentHistory(limit: Int): Flow<List<PlayedTrackRow>>
    fun observePlayHistoryEntries(limit: Int): Flow<List<PlayedTrackRow>>
    fun observeTrackStats(limit: Int): Flow<List<TrackStatRow>>
    fun observeHistoryCounts(limit: Int): Flow<List<HistoryCount>>
    suspend fun upsertTracks(tracks: List<TrackEntity>)
    /**
     * The result is nullable, so callers must handle a track id that has no stored row.
     */
    suspend fun getTrack(trackId: String): TrackEntity?
    suspend fun setLiked(like: LikeEntity)
    suspend fun setUnliked(trackId: String)
    suspend fun addHistory(entry: HistoryEntity)
    suspend fun saveItem(item: SavedItemEntity)
    suspend fun unsaveItem(id: String)
}
