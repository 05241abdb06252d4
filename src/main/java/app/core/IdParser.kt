package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Reads back the playlists and tracks a saved playlist snapshot holds: a playlist as the JSON
 * ResourceRef.describe() wrote, a track as its stored row (LibraryRows' toRow()). Text that does not
 * parse gives null.
 */
object IdParser {
    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun parsePlaylist(text: String): ResourceRef? = runCatching {
        val o = json.parseToJsonElement(text).jsonObject
        fun field(key: String): String? = (o[key] as? JsonPrimitive)?.contentOrNull
        val images = (o["artwork"] as? JsonArray).orEmpty()
            .mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
            .map { ArtworkImage(it, 0, 0) }
        ResourceRef(
            id = field("id") ?: return null,
            title = field("title") ?: "",
            author = field("author"),
            count = (o["count"] as? JsonPrimitive)?.intOrNull,
            artwork = if (images.isEmpty()) ArtworkSource.DEFAULT else ArtworkSource(images),
            subtitle = field("subtitle"),
        )
    }.getOrNull()

    @JvmStatic
    fun parseTrack(text: String): Track? = runCatching { text.toTrack() }.getOrNull()
}
