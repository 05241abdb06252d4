package app.core

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.aether.firebase.FirebaseBridge
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject

internal class BackupLibraryJob(
    private val context: Context,
    private val repository: AppContainer,
    private val statusData: MutableLiveData<String?>
) {
    suspend fun run() {
        statusData.value = "Backing up…"
        // Falls back to a fixed id when ANDROID_ID is unavailable, so every such device writes
        // under the same backup key.
        val deviceId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "device_default"

        val trackDao = repository.trackDao

        val likes = LayoutHelper.collectFirst(trackDao.likedTracks)
        val playlists = LayoutHelper.collectFirst(trackDao.playlistSummaries)
        val folders = LayoutHelper.collectFirst(trackDao.folders)

        // A playlist whose folderId has no matching folder gets a null folder name.
        val folderMap = folders.associateBy { it.collectionId }

        val playlistEntries = playlists.map { pl ->
            val tracks = LayoutHelper.collectFirst(trackDao.observePlaylist(pl.playlistId))
            val trackIds = tracks.map(ExistingEntry::trackId)

            val artistArt = repository.getAppContainer().artistArt
            val fileId = artistArt.query { artistArt.encodeTrackId(pl.playlistId) }

            Result(
                fileId,
                pl.title,
                pl.description,
                pl.folderId?.let { folderMap[it]?.name },
                trackIds
            )
        }

        val aetherFileContent = BackupParser.buildAetherFile(
            playlistEntries, likes, repository.session.current.displayName, Instant.now().toString()
        )

        // Equaliser settings are stored next to the library file
        val equaliser = repository.equaliser
        val eqContent = JSONObject().apply {
            put("on", equaliser.enabled.value)
            put("chosen", equaliser.chosenPreset.value)
            // Parsed into a JSONArray so the imported presets nest as an array rather than a
            // quoted string; an absent preference becomes an empty array.
            put("imported", JSONArray(equaliser.prefs.getString("imported", "[]")))
        }
        val rawJson = JSONObject().apply {
            put("version", 2)
            put("timestamp", System.currentTimeMillis())
            put("aetherFile", aetherFileContent)
            put("equaliser", eqContent)
        }.toString()

        val success = FirebaseBridge.backupLibrary(deviceId, rawJson)
        statusData.value = if (success) "Backed up ${playlists.size} playlists & ${likes.size} likes!" else "Backup Failed"
        // The result message stays visible for 3.5 seconds, then the status is cleared.
        DelayUtils.pause(3500L)
        statusData.value = null
    }
}
