package app.core

import android.net.Uri
import java.time.Instant
import kotlinx.coroutines.flow.first

/**
 * Writes every playlist together with the liked tracks to the document at [uri].
 * Returns the number of playlists written, or null when the write fails.
 */
suspend fun uriResolveJob(
    owner: PlaylistImporter,
    uri: Uri,
): Int? {
    val repository = owner.api
    val playlists =
        buildList {
            // first() takes one snapshot of each flow, so changes made during the export are not
            // included.
            for (item in repository.playlists.first()) {
                val tracks = repository.observePlaylist(item.playlistId).first()
                add(
                    owner.recordOrigin(
                        item.playlistId,
                        item.title,
                        item.description,
                        item.folderId,
                        tracks.mapTo(ArrayList(), BackupParser::entryOf),
                    ),
                )
            }
        }
    val likedSongs = repository.likedTracks.first()
    // Instant.toString gives an ISO-8601 UTC timestamp.
    val document = BackupParser.build(playlists, likedSongs, null, Instant.now().toString())
    // With no playlists a successful write returns 0, not null; a false from writeToUri always
    // gives null.
    return playlists.size.takeIf { owner.writeToUri(uri, document) }
}
