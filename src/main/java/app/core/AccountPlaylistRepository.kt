/*
 * Keeps an account's playlists in step across the main source, the saved-playlist library, the
 * playlist snapshot store and a service cache. The mutating methods call a source first and, only
 * when it returns Success, edit the local copies: snapshot counts and track lists, then saved
 * entries, then notifyPlaylistChanged. Ids of playlists created here are kept in shared
 * preferences under "added", and flushPendingChanges and syncAddedPlaylists reconcile that set
 * with the saved library under writeLock. Two state flows expose pending item keys and new titles
 * per playlist, and clearPlaylistState clears both.
 */
package app.core

import android.content.Context
import app.aether.AetherApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AccountPlaylistRepository(
    app: AetherApp,
    private val scope: CoroutineScope,
    private val accountState: AccountStore,
    private val providers: SourceRepository,
    private val queue: LibraryRepository,
    private val config: FileStore,
    private val cache: ServiceHub,
    private val playlistStore: PlaylistSnapshotStore
) {
    private val prefs = app.getSharedPreferences("account-playlists", Context.MODE_PRIVATE)
    /**
     * Serializes the added-set read-modify-write in flushPendingChanges and syncAddedPlaylists;
     * deletePlaylist and createPlaylist write the set without taking it.
     */
    private val writeLock = Mutex()
    /**
     * Wraps only the parallel full-playlist fetches in flushPendingChanges, so two flushes never
     * fetch at the same time.
     */
    private val deleteLock = Mutex()
    /**
     * Counter bumped on each change; nothing in this class reads it.
     */
    private val version = MutableStateFlow(0L)
    /**
     * Pending item keys per playlist, added by addTrack before its source call and rolled back
     * when that call fails.
     */
    private val playlistsByAccount = MutableStateFlow<Map<CacheKey3, Set<String>>>(emptyMap())
    val addedFlow = playlistsByAccount.asStateFlow()
    /**
     * Latest title per playlist, written by renamePlaylist after the source accepts it.
     */
    private val removedByAccount = MutableStateFlow<Map<CacheKey3, String>>(emptyMap())
    val removedFlow = removedByAccount.asStateFlow()

    /**
     * A failing source call returns unchanged with no local edits. With a snapshot count of 10 and
     * 3 tracks, the count becomes 13 and the tracks are appended at the end; a null count stays
     * null.
     */
    suspend fun addTracksToPlaylist(playlist: ResourceRef, tracks: List<Track>): Marker4 {
        val id = playlist.id
        val result = providers.mainSource.addToPlaylist(id, ArrayList(tracks.map { TrackId(it.trackId) }))
        if (result !is Success<*>) return result
        if (tracks.isNotEmpty()) {
            playlistStore.state.value[CacheKey3(id)]?.let { current ->
                playlistStore.setPlaylist(
                    id,
                    current.copy(
                        playlist = current.playlist.copy(
                            count = (current.playlist.count)?.plus(tracks.size)
                        ),
                        tracks = current.tracks + tracks
                    )
                )
            }
        }
        // Only a playlist already saved is rewritten, and its count comes from the passed ref, not
        // from the snapshot.
        if (queue.savedPlaylists.first().any { it.id == playlist.id }) {
            queue.setPlaylistSaved(
                playlist.copy(count = (playlist.count)?.plus(tracks.size)),
                true
            )
        }
        notifyPlaylistChanged(id)
        return result
    }

    /**
     * Local cleanup only; no source is called.
     */
    suspend fun deletePlaylist(playlist: ResourceRef) {
        val playlistId = playlist.id
        queue.setPlaylistSaved(playlist, false)
        saveAddedIds(getAddedIds() - playlistId)
        if (playlistStore.state.value.containsKey(CacheKey3(playlistId))) {
            playlistStore.state.value = playlistStore.state.value - CacheKey3(playlistId)
            val snapshot = playlistStore.state.value
            // The map is captured after removal and persisted on the store's own scope, so this
            // method doesn't wait for the write.
            playlistStore.scope.launch { playlistStore.persist(snapshot) }
        }
        clearPlaylistState(playlistId)
        notifyPlaylistChanged(playlistId)
    }

    fun clearPlaylistState(playlistId: String) {
        playlistsByAccount.value = playlistsByAccount.value - CacheKey3(playlistId)
        removedByAccount.value = removedByAccount.value - CacheKey3(playlistId)
    }

    /**
     * The success value is cast to ResourceRef. The id is marked as added before saving so a later
     * flush treats it as created here, and the flush is launched on IO without waiting.
     */
    suspend fun createPlaylist(name: String, tracks: List<Track>): Marker4 {
        val result = providers.mainSource.createPlaylist(name, ArrayList(tracks.map { TrackId(it.trackId) }))
        if (result !is Success<*>) return result
        val playlist = result.value as ResourceRef
        saveAddedIds(getAddedIds() + playlist.id)
        queue.setPlaylistSaved(playlist, true)
        version.value = version.value + 1
        scope.launch(Dispatchers.IO) { flushPendingChanges() }
        return result
    }

    suspend fun refreshPlaylist(playlist: ResourceRef): Marker4 {
        val id = playlist.id
        // Uses the source that owns the id, falling back to the main source, and removes local
        // copies only if that source's delete succeeds.
        val result = (providers.findSource(id) ?: providers.mainSource).deletePlaylist(id)
        if (result is Success<*>) {
            deletePlaylist(playlist)
        }
        return result
    }

    suspend fun syncAddedPlaylists() {
        writeLock.withLock {
            val added = getAddedIds()
            // Returning inside withLock still releases the lock.
            if (added.isEmpty()) return
            queue.savedPlaylists.first()
                .filter { it.id in added }
                .forEach { queue.setPlaylistSaved(it, false) }
            saveAddedIds(emptySet())
        }
    }

    fun getAddedIds(): Set<String> {
        // An absent key yields an empty set, and toSet returns a copy rather than the preferences'
        // own set.
        return prefs.getStringSet("added", emptySet()).orEmpty().toSet()
    }

    fun notifyPlaylistChanged(playlistId: String) {
        // Drops both cache keys for the playlist so its pages are fetched again.
        cache.removeEntry("playlist:$playlistId")
        cache.removeEntry("playlist:$playlistId:more")
        version.value = version.value + 1
    }

    suspend fun addTrack(playlistId: String, track: Track): Marker4 {
        val previous = playlistsByAccount.value[CacheKey3(playlistId)].orEmpty()
        val itemKey = pendingKey(track)
        // The key is recorded before the source call. On failure, the key is removed entirely when
        // no earlier keys existed, so no empty set is left behind.
        playlistsByAccount.value = playlistsByAccount.value + (CacheKey3(playlistId) to (previous + itemKey))
        val result = (providers.findSource(playlistId) ?: providers.mainSource).removeFromPlaylist(playlistId, track)
        if (result !is Success<*>) {
            playlistsByAccount.value = if (previous.isEmpty()) {
                playlistsByAccount.value - CacheKey3(playlistId)
            } else {
                playlistsByAccount.value + (CacheKey3(playlistId) to previous)
            }
            return result
        }
        playlistStore.state.value[CacheKey3(playlistId)]?.let { current ->
            val entryId = track.context?.playlistItemId
            // Prefer the exact playlist entry, otherwise the first entry of the same track
            val index = (if (!entryId.isNullOrBlank()) {
                current.tracks.indexOfFirst {
                    it.context?.playlistItemId == entryId && it.trackId == track.trackId
                }.takeIf { it >= 0 }
            } else {
                null
            }) ?: current.tracks.indexOfFirst { it.trackId == track.trackId }
            // With entries [x, y, x] and no item id, index 0 is removed.
            if (index >= 0) {
                val updatedTracks = current.tracks.toMutableList()
                updatedTracks.removeAt(index)
                // The count drops by one but never below the remaining track count: a count of 5
                // with 3 tracks left gives 4, and a count of 2 with 3 left gives 3.
                playlistStore.setPlaylist(
                    playlistId,
                    current.copy(
                        playlist = current.playlist.copy(
                            count = (current.playlist.count)?.minus(1)?.coerceAtLeast(updatedTracks.size)
                        ),
                        tracks = updatedTracks
                    )
                )
            }
        }
        // The saved count is floored at 0, and a null count stays null.
        queue.savedPlaylists.first().firstOrNull { it.id == playlistId }?.let { saved ->
            queue.setPlaylistSaved(
                saved.copy(count = (saved.count)?.minus(1)?.coerceAtLeast(0)),
                true
            )
        }
        notifyPlaylistChanged(playlistId)
        return result
    }

    suspend fun renamePlaylist(playlist: ResourceRef, name: String): Marker4 {
        val id = playlist.id
        val name = name.trim()
        // A name that is blank after trimming is refused before any source call.
        if (name.isEmpty()) return ErrorResult(UnavailableError)
        val result = (providers.findSource(id) ?: providers.mainSource).rename(id, name)
        if (result !is Success<*>) return result
        removedByAccount.value = removedByAccount.value + (CacheKey3(id) to name)
        val renamed = playlist.copy(title = name)
        if (queue.savedPlaylists.first().any { it.id == playlist.id }) {
            queue.setPlaylistSaved(renamed, true)
        }
        playlistStore.state.value[CacheKey3(id)]?.let {
            playlistStore.setPlaylist(id, it.copy(playlist = it.playlist.copy(title = name)))
        }
        notifyPlaylistChanged(id)
        return result
    }

    /**
     * Returns the value of the first Success, or null if all attempts fail or times is 0 or less.
     * After each failed attempt except the last it waits 350 ms times the attempt number, so
     * times=3 waits 350 ms then 700 ms.
     */
    suspend fun retryWithBackoff(times: Int, block: suspend () -> Marker4): Any? {
        repeat(times) { attempt ->
            when (val result = block()) {
                is Success<*> -> return result.value
                is ErrorResult -> if (attempt + 1 < times) delay(350L * (attempt + 1))
            }
        }
        return null
    }

    fun saveAddedIds(value: Set<String>) {
        // apply writes in the background, while later reads of prefs already see the new set.
        prefs.edit().putStringSet("added", value).apply()
    }

    suspend fun flushPendingChanges() {
        val remotePlaylists = writeLock.withLock {
            val remote = (providers.mainSource.getLibraryPlaylists() as? Success<*>)?.value as List<ResourceRef>?
            if (remote.isNullOrEmpty()) return@withLock null
            val added = getAddedIds()
            val localIds = queue.savedPlaylists.first().map { it.id }.toSet()
            val accountIds = remote.map { it.id }.toSet()
            remote.forEach { playlist ->
                if (playlist.id !in localIds || playlist.id in added) {
                    queue.setPlaylistSaved(playlist, true)
                }
            }
            // Example: with added {a}, local {a,b} and remote {b,c}, kept is {a,c} and missing is
            // [a]; a is unsaved and added becomes {c}.
            val kept = added + remote.map { it.id }.filter { it !in localIds }
            val missing = kept.filter { it !in accountIds }
            queue.savedPlaylists.first()
                .filter { it.id in missing }
                .forEach { queue.setPlaylistSaved(it, false) }
            saveAddedIds(kept - missing.toSet())
            remote
        } ?: return
        deleteLock.withLock {
            coroutineScope {
                // The results are discarded, and inside coroutineScope a failing fetch cancels the
                // others and propagates.
                remotePlaylists.map { playlist ->
                    async { providers.mainSource.getFullPlaylist(playlist.id) }
                }.awaitAll()
            }
        }
    }

    suspend fun checkPlaylistSync(playlist: ResourceRef): Marker4 {
        val id = playlist.id
        // With no session, an id whose part before the first ':' is not the main source id, or a
        // skipped id, the check yields Success(Unit), so the playlist is still removed locally.
        val result = if (accountState.sessionState.value == null ||
            id.substringBefore(':') != providers.mainSource.id || isSkipped(id)
        ) {
            Success(Unit)
        } else {
            (providers.findSource(id) ?: providers.mainSource).fetchPlaylistFlagged(id, false)
        }
        when (result) {
            is Success<*> -> {
                deletePlaylist(playlist)
            }
        }
        return result
    }

    companion object {
        private val skippedPrefixes = setOf("LM", "SE", "SS")

        fun isSkipped(playlistId: String): Boolean {
            // The last ':'-separated part is compared with a trailing "VL" stripped, so "x:LMVL"
            // gives "LM" and is skipped.
            return playlistId.substringAfterLast(':').removeSuffix("VL") in skippedPrefixes
        }

        fun pendingKey(track: Track): String {
            // A non-blank playlistItemId is used, otherwise the trackId.
            return track.context?.playlistItemId?.takeIf { it.isNotBlank() } ?: track.trackId
        }
    }
}

/**
 * The rename dialog's answer (LambdaDispatcher kind 4, through ArtworkLoadTask): the playlist takes the typed
 * name; a refused rename is told as a notice.
 */
suspend fun renamePlaylistTo(app: AppContainer, playlist: ResourceRef, name: String, player: PlayerController) {
    // Any non-Success result shows the notice, including the ErrorResult returned for a blank
    // name.
    if (app.getRecents().renamePlaylist(playlist, name) !is Success<*>) player.messages.show("Couldn't rename the playlist")
}
