package app.core

import android.net.Uri
import java.time.Instant
import kotlinx.coroutines.flow.first

/**
 * Writes every playlist together with the liked tracks to the document at [uri].
 * Returns the number of playlists written, or null when the write fails.
 */
private suspend fun uriResolveJob(
    owner: PlaylistImporter,
    uri: Uri,
): Int? {
    val repository = owner.api
    val playlists =
        buildList {
            // first() takes one snapshot of each flow, so changes made during the export are not
            // included.
            for (item in repository.playlistSummaries.first()) {
                val trackIds =
                    repository.observePlaylist(item.playlistId).first().map {
                        it.mediaId
                    }
                add(
                    owner.recordOrigin(
                        localPlaylistId = item.playlistId,
                        name = item.title,
                        description = item.description,
                        folderPath = item.folderId,
                        trackIds = trackIds,
                    ),
                )
            }
        }
    val likedSongs = repository.likedTracks.first()
    // Instant.toString gives an ISO-8601 UTC timestamp.
    val document = BackupParser.serialize(playlists, likedSongs, owner.metadataSource(), Instant.now().toString())
    // With no playlists a successful write returns 0, not null; a false from writeToUri always
    // gives null.
    return playlists.size.takeIf { owner.writeToUri(uri, document) }
}
