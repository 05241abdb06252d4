package app.core

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The playlist snapshots, keyed by playlist id, and the JSON file they are kept in: one object a
 * playlist with "playlist" (ResourceRef.describe()), "tracks" (stored rows) and "keptFrom". The
 * container fills the fields and reads the file back at start.
 */
class PlaylistSnapshotStore {
    lateinit var file: File
    lateinit var scope: CoroutineScope
    lateinit var state: MutableStateFlow<Map<CacheKey3, PlaylistSnapshot>>
    lateinit var stateView: ReadOnlyStateFlow

    /** Replaces one playlist's snapshot and saves the new set. */
    fun setPlaylist(id: String, snapshot: PlaylistSnapshot) {
        val next = state.value + (CacheKey3(id) to snapshot)
        state.value = next
        scope.launch { persist(next) }
    }

    /** Writes the snapshots to the file. */
    fun persist(snapshots: Map<CacheKey3, PlaylistSnapshot>) {
        val array = JSONArray()
        for (snapshot in snapshots.values) {
            val tracks = JSONArray()
            snapshot.tracks.forEach { tracks.put(it.toRow()) }
            array.put(
                JSONObject()
                    .put("playlist", snapshot.playlist.describe())
                    .put("tracks", tracks)
                    .put("keptFrom", snapshot.keptFrom)
            )
        }
        file.writeText(array.toString())
    }
}
