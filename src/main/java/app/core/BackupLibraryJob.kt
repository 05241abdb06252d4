/*
 * Takes one snapshot of the liked tracks, the playlists with their tracks and folder names, and
 * the equaliser settings. It wraps them in one JSON envelope and uploads it through FirebaseBridge
 * under the device's ANDROID_ID. Progress, then the result, then null are written to statusData;
 * the LiveData value setter must run on the main thread.
 */
package app.core

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.aether.firebase.FirebaseBridge
import java.time.Instant
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

internal class BackupLibraryJob(
    private val context: Context,
    private val repository: AppContainer,
    private val statusData: MutableLiveData<String?>
) {
    suspend fun run() {
        statusData.value = "Backing up…"
        // If ANDROID_ID is null, the fixed fallback id is used instead.
        val deviceId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "device_default"

        val trackDao = repository.trackDao

        // first() reads only the current value of each flow, so later changes are not included.
        val likes = trackDao.likedTracks.first()
        val playlists = trackDao.playlists.first()
        val folders = trackDao.folders.first()

        // Folders are indexed by id so each playlist's folderId becomes a folder name; a missing
        // folder gives null.
        val folderMap = folders.associateBy { it.id }

        val playlistEntries = playlists.map { pl ->
            val tracks = trackDao.observePlaylist(pl.playlistId).first()
            val entries = tracks.map(BackupParser::entryOf)

            val artistArt = repository.getArtistArt()
            // Takes the first value stored under this playlist's id, or null if there is none.
            val fileId = artistArt.originStore.transact { it[pl.playlistId]?.firstOrNull() }

            PlaylistExport(
                fileId,
                pl.title,
                pl.description,
                pl.folderId?.let { folderMap[it]?.name },
                entries
            )
        }

        val aetherFileContent = BackupParser.build(
            playlistEntries, likes, (repository.prefs.cachedAccount.value as AccountInfo?)?.displayName, Instant.now().toString()
        )

        // Equaliser settings are stored next to the library file
        val equaliser = repository.downloader
        val eqContent = JSONObject().apply {
            put("on", equaliser.enabled.value)
            put("chosen", equaliser.chosenPresetId.value)
            // Imported presets are kept as a JSON string; the default "[]" gives an empty array.
            put("imported", JSONArray(equaliser.prefs.getString("imported", "[]")))
        }
        val rawJson = JSONObject().apply {
            // The envelope timestamp is in epoch milliseconds, while build receives an ISO-8601
            // Instant string.
            put("version", 2)
            put("timestamp", System.currentTimeMillis())
            put("aetherFile", aetherFileContent)
            put("equaliser", eqContent)
        }.toString()

        val success = FirebaseBridge.backupLibrary(deviceId, rawJson)
        statusData.value = if (success) "Backed up ${playlists.size} playlists & ${likes.size} likes!" else "Backup Failed"
        // The status is cleared 3.5 seconds later, so run only returns after that delay.
        kotlinx.coroutines.delay(3500L)
        statusData.value = null
    }
}
