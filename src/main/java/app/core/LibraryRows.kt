package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

/*
 * Conversions between the library's stored rows and the app's models. A track is stored as its TrackDto's
 * JSON (TrackDtoSerializer); artwork sizes use SizeDto's names u, w and h.
 */

private val rowJson = Json { ignoreUnknownKeys = true }

/** The track as the JSON stored in the `track` table. */
fun Track.toRow(): String = rowJson.encodeToString(
    TrackDtoSerializer,
    TrackDto(
        trackId, title, ArrayList(artists.map { AlbumRef(it.name, it.id) }), album, durationMs,
        Artwork(artwork.items.map { ArtworkSize(7, it.width, it.height, it.url) }), kind.name, explicit, trackNumber, year,
        available, null, null,
    ),
)

private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

/** The track read back from its stored JSON. */
fun String.toTrack(): Track {
    val dto = rowJson.decodeFromString(TrackDtoSerializer, this) as TrackDto
    val images = dto.art.images.map { (it as ArtworkSize).let { size -> ArtworkImage(size.url, size.width, size.height) } }
    return Track(
        trackId = dto.id,
        title = dto.title,
        artists = dto.artists.map { (it as AlbumRef).let { ref -> Artist(ref.name, ref.id) } },
        album = dto.album,
        durationMs = dto.durationMs,
        artwork = if (images.isEmpty()) ArtworkSource.DEFAULT else ArtworkSource(images),
        kind = MediaKind.values().firstOrNull { it.name == dto.kind } ?: MediaKind.SONG,
        explicit = dto.explicit,
        trackNumber = dto.trackNumber,
        year = dto.year,
        available = dto.available,
    )
}

fun PlayedTrackRow.toTrack(): Track = json.toTrack()

fun PlayedTrackRow.toPlayHistoryEntry(): PlayHistoryEntry = PlayHistoryEntry(json.toTrack(), playedAt)

fun TrackStatRow.toTrackStat(): TrackStat = TrackStat(json.toTrack(), playCount, lastPlayedAt)

fun AlbumEntity.toFolder(): FolderEntity = FolderEntity(id = id, name = name, position = position, createdAt = createdAt)

/** The kept album, artist or playlist read back from the JSON its describe() wrote. */
fun SavedItemEntity.toResourceRef(): ResourceRef {
    val o = rowJson.parseToJsonElement(payload).jsonObject
    val images = (o["artwork"] as? JsonArray).orEmpty()
        .mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        .map { ArtworkImage(it, 0, 0) }
    return ResourceRef(
        id = o.text("id") ?: id,
        title = o.text("title") ?: "",
        author = o.text("author"),
        count = (o["count"] as? JsonPrimitive)?.intOrNull,
        artwork = if (images.isEmpty()) ArtworkSource.DEFAULT else ArtworkSource(images),
        subtitle = o.text("subtitle"),
    )
}

/** A playlist of this phone as the library lists it; the preview tracks are not loaded here. */
fun PlaylistSummary.toPlaylist(): LocalPlaylist =
    LocalPlaylist(id, title, description, artworkUri, folderId, count, updatedAt, emptyList<Track>())
