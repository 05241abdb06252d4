package app.core

import androidx.room3.withWriteTransaction
import app.aether.core.data.db.AetherDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.ConcurrentHashMap

class LibraryRepository(
    val database: AetherDatabase,
) : LibraryApi {
    internal val clock: () -> Long = { System.currentTimeMillis() }
    internal val libraryDao = database.library()
    internal val playlistDao = database.playlists()

    /** The DAO that DatabaseWriteTask's playlist deletion writes through: the playlists'. */
    internal val dao: PlaylistDao get() = playlistDao

    @Volatile var cachedList: List<Track?>? = null
        private set

    // Liked tracks; every emission also refreshes the in-memory copy.
    val likedTracks: Flow<List<Track>> = libraryDao.observeLikedTracks()
        .map { rows -> rows.map { it.toTrack() } }
        .onEach { cachedList = it }
        .flowOn(AppDispatchers.io)

    init {
        // The flow is built and discarded here; building it alone has no effect.
        libraryDao.observeLikedIds()
    }

    val savedAlbums = libraryDao.observeSaved("album").map { items -> items.map { it.toResourceRef() } }

    val savedArtists = libraryDao.observeSaved("artist").map { items -> items.map { it.toResourceRef() } }

    val savedPlaylists = libraryDao.observeSaved("playlist").map { items -> items.map { it.toResourceRef() } }

    val folders = playlistDao.observeFolders().map { rows -> rows.map { it.toFolder() } }

    val playlists = playlistDao.allPlaylists().map { rows -> rows.map { it.toPlaylist() } }

    // Latest tracks of each playlist, keyed by playlist id.
    val playlistTracksCache = ConcurrentHashMap<Long, List<Track>>()

    // Latest playlist together with its tracks, keyed by playlist id.
    val playlistDetailsCache = ConcurrentHashMap<Long, Pair<PlaylistEntity?, List<Track>>>()

    fun observeIsLiked(trackId: String): Flow<Boolean> = libraryDao.observeIsLiked(trackId)

    fun observeIsSaved(trackId: String): Flow<Boolean> = libraryDao.observeIsSaved(trackId)

    /**
     * Returns how many tracks were newly liked. The result is 0 for empty input or when every
     * track is already liked.
     */
    suspend fun addLikedTracks(tracks: List<Track>): Int {
        // The liked ids are read once, before anything is written. Tracks liked after this read
        // are not seen here.
        val liked = libraryDao.observeLikedIds().first().toHashSet()
        // Duplicate ids in the input count once, keeping the first, and tracks that are already
        // liked are skipped.
        val fresh = tracks.distinctBy { it.trackId }.filterNot { it.trackId in liked }
        if (fresh.isEmpty()) {
            return 0
        }
        // Track rows are written before the like rows that refer to them by trackId.
        upsertTracks(fresh)
        // Each new like gets a distinct timestamp one millisecond apart, following input order.
        // For example, three tracks at now = 1000 get 1000, 1001 and 1002.
        val now = clock()
        database.withWriteTransaction {
            fresh.forEachIndexed { index, track ->
                libraryDao.setLiked(LikeEntity(track.trackId, now + index))
            }
        }
        return fresh.size
    }

    fun observeRecentTracks(limit: Int): Flow<List<Track>> =
        libraryDao.observeRecentTracks(limit).map { rows -> rows.map { it.toTrack() } }

    fun observeHistoryEntries(limit: Int): Flow<List<PlayHistoryEntry>> =
        libraryDao.observePlayHistoryEntries(limit)
            .map { rows -> rows.map { it.toPlayHistoryEntry() } }
            .flowOn(AppDispatchers.io)

    fun observeHistoryCounts(limit: Int): Flow<Map<String, Int>> =
        libraryDao.observeHistoryCounts(limit)
            .map { rows -> rows.associate { it.trackId to it.playCount } }
            .flowOn(AppDispatchers.io)

    fun observeTrackStats(limit: Int): Flow<List<TrackStat>> =
        libraryDao.observeTrackStats(limit).map { rows -> rows.map { it.toTrackStat() } }

    /** The [limit] tracks played most lately, newest first, each with its play count (the Discover page's recent plays). */
    fun recent(limit: Int): Flow<List<TrackStat>> =
        libraryDao.observeTrackStats(Int.MAX_VALUE).map { rows ->
            rows.sortedByDescending { it.lastPlayedAt }.take(limit).map { it.toTrackStat() }
        }

    /** The [limit] tracks played most, each with its play count (the Discover page's top tracks). */
    fun top(limit: Int): Flow<List<TrackStat>> = observeTrackStats(limit)

    /** The liked tracks under the name the Discover page reads them by. */
    @JvmField
    val saved: Flow<List<Track>> = likedTracks

    /** The repository's database under the name the Discover page runs its search-history query on. */
    @JvmField
    val store = LibraryStore(database)

    /** When the track was last played (ms), or null when it never was (SuspendResultWrapper is its frame). */
    suspend fun getLastPlayedAt(trackId: String): Long? =
        libraryDao.observeTrackStats(Int.MAX_VALUE).first()
            .firstOrNull { IdParser.parseTrack(it.json)?.trackId == trackId }?.lastPlayedAt

    override suspend fun recordPlay(track: Track) {
        // The track is stored before its history row is added.
        upsertTracks(listOf(track))
        libraryDao.addHistory(
            HistoryEntity(
                trackId = track.trackId,
                playedAt = clock(),
            ),
        )
    }

    fun observePlaylist(playlistId: Long): Flow<List<Track>> =
        playlistDao.observeEntries(playlistId)
            .map { entries -> entries.map { it.track.toTrack() } }
            .onEach { playlistTracksCache[playlistId] = it }

    fun observePlaylistWithTracks(playlistId: Long): Flow<Pair<PlaylistEntity?, List<Track>>> =
        combine(playlistDao.observeById(playlistId), playlistDao.observeEntries(playlistId)) { entity, entries ->
            entity to entries.map { it.track.toTrack() }
        }.onEach { playlistDetailsCache[playlistId] = it }

    /** Stores [tracks] (ChartController's queued list, AutomixLambda kind 2). */
    suspend fun insertAll(tracks: List<*>) = upsertTracks(tracks.filterIsInstance<Track>())

    suspend fun upsertTracks(tracks: List<Track>) {
        // Duplicate ids keep the first track, and every row in one call shares the same updatedAt.
        if (tracks.isEmpty()) return
        val now = clock()
        libraryDao.upsertTracks(
            tracks.distinctBy { it.trackId }.map { track ->
                TrackEntity(
                    updatedAt = now,
                    trackId = track.trackId,
                    row = track.toRow(),
                )
            },
        )
    }

    suspend fun setTrackLiked(track: Track, liked: Boolean) {
        if (liked) {
            upsertTracks(listOf(track))
            libraryDao.setLiked(
                LikeEntity(
                    trackId = track.trackId,
                    likedAt = clock(),
                ),
            )
        } else {
            // Unliking removes only the like; the stored track row stays.
            libraryDao.setUnliked(track.trackId)
        }
    }

    suspend fun setPlaylistSaved(playlist: ResourceRef, saved: Boolean) {
        if (saved) {
            libraryDao.saveItem(
                SavedItemEntity(
                    id = playlist.id,
                    kind = "playlist",
                    savedAt = clock(),
                    payload = playlist.describe(),
                ),
            )
        } else {
            libraryDao.unsaveItem(playlist.id)
        }
    }

    suspend fun addTracksToPlaylist(playlistId: Long, tracks: List<Track>) {
        // Empty input returns early, so the playlist's update time is left unchanged.
        if (tracks.isEmpty()) return
        upsertTracks(tracks)
        // The highest position is read inside the same write transaction as the insert, so new
        // entries follow the current last one.
        database.withWriteTransaction { SyncEntriesTask(this@LibraryRepository, playlistId, tracks)(this) }
    }

    suspend fun removeFromPlaylist(playlistId: Long, entryId: Long) {
        playlistDao.removeEntry(entryId)
        playlistDao.touchPlaylist(playlistId, clock())
    }

    fun observeRecentlyPlayed(limit: Int): Flow<List<Track>> =
        libraryDao.observeRecentHistory(limit)
            .map { rows -> rows.map { it.toTrack() } }
            .flowOn(AppDispatchers.io)

    suspend fun getTrack(trackId: String): Track? = libraryDao.getTrack(trackId)?.row?.toTrack()

    suspend fun createPlaylist(
        name: String,
        description: String? = null,
        folderId: Long? = null,
        tracks: List<Track> = emptyList(),
    ): Long {
        val now = clock()
        val id = playlistDao.insertPlaylist(
            PlaylistEntity(
                title = name.trim().ifEmpty { "Untitled" },
                description = description,
                folderId = folderId,
                position = playlistDao.countPlaylists() + 1,
                createdAt = now,
                updatedAt = now,
            ),
        )
        if (tracks.isNotEmpty()) {
            // Entries are added only after the insert, because they need the new playlist id.
            addTracksToPlaylist(id, tracks)
        }
        return id
    }

    suspend fun createFolder(name: String): Long {
        val now = clock()
        return playlistDao.insertFolder(
            FolderEntity(
                name = name.trim().ifEmpty { "Folder" },
                createdAt = now,
            ),
        )
    }

    /** Empties every table of the library's database, and the lists kept from it. */
    suspend fun clearAll() {
        database.clearAllTables()
        cachedList = null
        playlistTracksCache.clear()
        playlistDetailsCache.clear()
    }

    // Takes one value from each flow so their caches are filled.
    suspend fun refreshPlaylists() {
        likedTracks.first()
        playlistDao.allPlaylists().first().forEach { playlist ->
            observePlaylistWithTracks(playlist.id).first()
            observePlaylist(playlist.id).first()
        }
    }

    companion object
}
