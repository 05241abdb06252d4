package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/*
 * Conversions between the library's stored rows and the app's models. A track is stored as JSON
 * with the fields of TrackDto; artwork sizes use SizeDto's names u, w and h.
 */

private val rowJson = Json { ignoreUnknownKeys = true }

/** The track as the JSON stored in the `track` table. */
fun Track.toRow(): String = buildJsonObject {
    put("id", trackId)
    put("title", title)
    putJsonArray("artists") {
        for (artist in artists) addJsonObject {
            put("name", artist.name)
            artist.id?.let { put("id", it) }
        }
    }
    album?.let { a ->
        putJsonObject("album") {
            put("name", a.name)
            a.id?.let { put("id", it) }
        }
    }
    durationMs?.let { put("durationMs", it) }
    putJsonArray("art") {
        for (image in artwork.items) addJsonObject {
            put("u", image.url)
            put("w", image.width)
            put("h", image.height)
        }
    }
    put("kind", kind.name)
    put("explicit", explicit)
    trackNumber?.let { put("trackNumber", it) }
    year?.let { put("year", it) }
    put("available", available)
}.toString()

private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

/** The track read back from its stored JSON. */
fun String.toTrack(): Track {
    val o = rowJson.parseToJsonElement(this).jsonObject
    val artists = (o["artists"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject) }
        .map { Artist(it.text("name") ?: "", it.text("id")) }
    val album = (o["album"] as? JsonObject)?.let { AlbumRef(it.text("name") ?: "", it.text("id")) }
    val images = (o["art"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }.mapNotNull { img ->
        val url = img.text("u") ?: return@mapNotNull null
        ArtworkImage(url, (img["w"] as? JsonPrimitive)?.intOrNull ?: 0, (img["h"] as? JsonPrimitive)?.intOrNull ?: 0)
    }
    val kind = o.text("kind")?.let { name -> MediaKind.values().firstOrNull { it.name == name } } ?: MediaKind.SONG
    return Track(
        trackId = o.text("id") ?: throw IllegalArgumentException("Stored track without id"),
        title = o.text("title") ?: "",
        artists = artists,
        album = album,
        durationMs = (o["durationMs"] as? JsonPrimitive)?.longOrNull,
        artwork = if (images.isEmpty()) ArtworkSource.DEFAULT else ArtworkSource(images),
        kind = kind,
        explicit = (o["explicit"] as? JsonPrimitive)?.booleanOrNull ?: false,
        trackNumber = (o["trackNumber"] as? JsonPrimitive)?.intOrNull,
        year = (o["year"] as? JsonPrimitive)?.intOrNull,
        available = (o["available"] as? JsonPrimitive)?.booleanOrNull ?: true,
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
