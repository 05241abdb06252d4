package app.core

import android.content.Context
import android.net.ConnectivityManager
import app.aether.AetherApp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps kept collections downloaded by fetching their tracks from the source and
 * enqueueing new ones, and tops up opt-in smart downloads. Skips fetching when the
 * connection is metered or missing. Collections are playlists, albums and local playlists.
 */
class SyncManager(
    app: AetherApp,
    private val scope: CoroutineScope,
    val repository: SourceRepository,
    private val albumStore: LibraryRepository,
    val fetchAll: TrackDownloadManager,
    val settings: PrefsStore,
) {
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    private val keptPrefs = app.getSharedPreferences("kept_known", Context.MODE_PRIVATE)
    /**
     * Serializes syncs so two runs never read and overwrite the same known-track set at once.
     */
    private val mutex = Mutex()

    /** Enqueues tracks newly added to kept collection [id]; true when no unmetered connection is available. */
    suspend fun isKept(id: String): Boolean = mutex.withLock {
        // Without an unmetered connection, report it and never fetch.
        val cm = connectivity
        // Checked before membership, so this returns true even for an id that is not kept.
        if (cm.activeNetwork == null || cm.isActiveNetworkMetered) return true
        if (id !in (settings.keptCollectionsFlow.state.value as Set<*>)) return false

        // Fetch the collection and enqueue the tracks not known from the last sync.
        try {
            val tracks = fetchTracks(id) ?: return false

            // With no stored set, every fetched track counts as new on the first sync.
            val known = keptPrefs.getStringSet(id, emptySet()) ?: emptySet()
            val added = tracks.filterNot { it.trackId in known }
            if (added.isNotEmpty()) fetchAll.add(added)
            // The set is replaced, not merged, so removed tracks are forgotten and are enqueued
            // again if re-added. It is written after enqueueing, so a throwing enqueue keeps the
            // old set.
            keptPrefs.edit().putStringSet(id, tracks.mapTo(HashSet()) { it.trackId }).apply()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the catch below.
            throw e
        } catch (e: Exception) {
            // A failed sync leaves the known tracks as they were.
        }
        return false
    }

    /** Syncs every kept collection, then tops up smart downloads; true when some work waits for an unmetered connection. */
    suspend fun refreshAll(): Boolean {
        var pending = false
        for (id in settings.keptCollectionsFlow.state.value as Set<String>) {
            if (isKept(id)) pending = true
        }

        if (!(settings.smartDownloadsFlow.state.value as Boolean) || !(settings.historyTrackingFlow.state.value as Boolean)) return pending
        val cm = connectivity
        if (cm.activeNetwork == null || cm.isActiveNetworkMetered) {
            pending = true
            return pending
        }

        // A failed read of recent tracks is treated as no tracks.
        val recents = runCatching { albumStore.observeRecentTracks(20).first() }.getOrNull() ?: emptyList()
        // Skips tracks that already have a download state; at most 10 are enqueued per refresh.
        val new = recents.filterNot { (fetchAll.downloadStates.state.value as Map<*, *>).containsKey(TrackId(it.trackId)) }
        if (new.isNotEmpty()) fetchAll.add(new.take(10))
        return pending
    }

    /** Fully fetch one collection from its source. */
    suspend fun fetchTracks(id: String): List<Track>? {
        // Ids look like "abc|album", giving collection "abc" and kind "album".
        val collectionId = id.substringBefore("|")
        val kind = id.substringAfter("|")
        return when (kind) {
            "playlist" -> {
                val source = repository.findSource(collectionId) ?: return null
                val result = source.getPlaylist(collectionId)
                if (result !is Success<*>) return null
                val data = result.value as PlaylistData
                collectTracks(source, data.tracks, data.continuation)
            }
            "album" -> {
                val source = repository.findSource(collectionId) ?: return null
                val result = source.getAlbum(collectionId)
                if (result !is Success<*>) return null
                val data = result.value as AlbumData
                collectTracks(source, data.tracks, data.continuation)
            }
            "local" -> {
                val localId = collectionId.toLongOrNull() ?: return null
                albumStore.observePlaylist(localId).first()
            }
            else -> null
        }
    }

    /** Walk continuation pages for complete collections. Stops after 200 pages; null when a page fails. */
    suspend fun collectTracks(source: MediaSource, initial: List<Track>, nextKey: String?): ArrayList<Track>? {
        val collected = ArrayList(initial)
        var pages = 0
        var key: String? = nextKey
        // After 200 pages the tracks so far are returned even if a continuation remains.
        while (key != null && pages < 200) {
            val result = source.getPlaylistContinuation(key)
            // One failed page discards the whole collection, so a partial list never replaces the
            // known set.
            if (result !is Success<*>) return null
            val page = result.value as TrackPage
            collected.addAll(page.tracks)
            key = page.continuation
            pages++
        }
        return collected
    }

    companion object
}
