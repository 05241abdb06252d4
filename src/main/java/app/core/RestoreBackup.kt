/*
 * Restores a cloud backup for this device: fetches the stored text, re-applies any equaliser
 * section, then merges the parsed playlists and liked tracks into the local database. Progress and
 * the final result are shown through the shared `status` state. Each outcome message is cleared to
 * null after 3.5 seconds.
 */
package app.core

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.aether.firebase.FirebaseBridge
import kotlinx.coroutines.flow.first
import org.json.JSONObject

// Accepts either a wrapper object holding an "aetherFile" string (plus an optional "equaliser" section) or a raw AetherFile payload.
suspend fun restoreBackup(context: Context, c: AppContainer, status: MutableState<String?>) {
    val dao = c.trackDao
    status.value = "Restoring…"
    // The backup key is the device's ANDROID_ID, falling back to "device_default" when it is null.
    val backupId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "device_default"
    val raw = FirebaseBridge.restoreLibrary(backupId)
    status.value = when {
        raw == null -> "No Cloud Backup Found"
        else -> {
            // Text that is not a JSON object leaves root null, so the equaliser step is skipped
            // and the whole raw text goes to the parser.
            val root = runCatching { JSONObject(raw) }.getOrNull()
            // Restores the equaliser: imported presets are merged and de-duplicated by id; chosen preset and on-state are replaced.
            root?.optJSONObject("equaliser")?.let { equaliserJson ->
                val equaliser = c.downloader
                val presets = equaliser.presets
                equaliserJson.optJSONArray("imported")?.let { imported ->
                    val restored = runCatching {
                        List(imported.length()) { index ->
                            val entry = imported.getJSONObject(index)
                            // A preset whose entries lack "id", "name" or "f" makes the whole
                            // import list fail, and no presets are added.
                            val filters = Downloader.parseFilters(entry.getJSONArray("f"))
                            Event(
                                entry.getString("id"),
                                entry.getString("name"),
                                PlaylistSource.Imported,
                                filters,
                                "${filters.size} filters",
                                16,
                            )
                        }
                    }.getOrNull()
                    if (restored != null) {
                        // Existing presets come first, so distinctBy keeps the local copy when ids
                        // clash: local [a, b] plus restored [b, c] gives [a, b, c].
                        presets.value = ((presets.value as List<Event>) + restored).distinctBy { it.id }
                        equaliser.save()
                    }
                }
                // A missing or blank "chosen" leaves the current selection and preference
                // untouched.
                equaliserJson.optString("chosen", "").ifBlank { null }?.let { chosen ->
                    equaliser.chosenPresetId.value = chosen
                    equaliser.prefs.edit().putString("chosen", chosen).apply()
                }
                if (equaliserJson.has("on")) {
                    equaliser.setEnabled(equaliserJson.optBoolean("on", false))
                }
            }

            // Uses the "aetherFile" string when present and non-blank, otherwise the raw text.
            val file = when (val parsed = BackupParser.parse(root?.optString("aetherFile").orEmpty().ifBlank { raw })) {
                is ParseSuccess -> parsed.library
                else -> return if (root?.optJSONObject("equaliser") != null) {
                    status.value = "Restored Equaliser profile!"
                    kotlinx.coroutines.delay(3500)
                    status.value = null
                } else {
                    status.value = "Backup format unreadable"
                    kotlinx.coroutines.delay(3500)
                    status.value = null
                }
            }

            val existing = dao.playlists.first()
            // Mappings to deleted playlists are pruned first, as the importer does, so a stale id is never the target.
            c.getArtistArt().originStore.transact { origins -> origins.keys.retainAll(existing.mapTo(HashSet()) { it.playlistId }) }
            // Folder names are matched trimmed and lowercased, and the map is mutable so "Rock "
            // and "rock" resolve to one folder even when it is created during this loop.
            val folders = dao.folders.first().associateBy({ it.name.trim().lowercase() }, { it.id }).toMutableMap()
            var playlistCount = 0

            file.playlists.forEach { playlist ->
                val tracks = playlist.tracks.mapNotNull { it.track }
                // Playlists with no resolvable tracks are skipped and get no origin mapping.
                if (tracks.isEmpty()) return@forEach
                val mappedId = c.getArtistArt().originStore.transact { o -> o.entries.firstOrNull { playlist.sourceUrl in it.value }?.key }
                // The title fallback only checks the snapshot from before the loop, so two backup
                // playlists with the same name both create new playlists.
                val targetId = mappedId ?: existing.firstOrNull {
                    it.title.trim().equals(playlist.name.trim(), ignoreCase = true)
                }?.playlistId

                if (targetId != null) {
                    val existingKeys = dao.observePlaylist(targetId).first()
                        .mapTo(HashSet()) { it.trackId }
                    // Only tracks whose trackId is not already in the playlist are appended.
                    val missing = tracks.filterNot { it.trackId in existingKeys }
                    if (missing.isNotEmpty()) {
                        dao.addTracksToPlaylist(targetId, missing)
                    }
                    c.getArtistArt().originStore.record(playlist.sourceUrl, targetId)
                } else {
                    val folderId = playlist.folderName?.let { folders.getOrPut(it.trim().lowercase()) { dao.createFolder(it) } }
                    val newId = dao.createPlaylist(playlist.name, playlist.description, folderId, tracks)
                    c.getArtistArt().originStore.record(playlist.sourceUrl, newId)
                    // Only newly created playlists are counted; merged ones are not.
                    playlistCount++
                }
            }

            // likeCount is whatever addLikedTracks returns, or 0 when the backup has no liked
            // tracks.
            val likeCount = file.liked.mapNotNull { it.track }.takeIf { it.isNotEmpty() }?.let { dao.addLikedTracks(it) } ?: 0
            "Restored $playlistCount playlists & $likeCount likes!"
        }
    }
    // Reached for both the success message and "No Cloud Backup Found".
    kotlinx.coroutines.delay(3500)
    status.value = null
}
