package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A playlist as the library and the account show it: its key, title, author (channel id), track count,
 * artwork and subtitle line.
 */
data class ResourceRef(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val author: String?,
    @JvmField val count: Int?,
    @JvmField val artwork: ArtworkSource,
    @JvmField val subtitle: String?,
) : PlaylistItem {
    /** The title, under the name DispatchFunction4's last kind reads. */
    @JvmField val label: String = title

    /** The payload saved with the library entry: the fields as a JSON object, artwork as its image URLs. */
    fun describe(): String = JsonObject(
        mapOf(
            "id" to JsonPrimitive(id),
            "title" to JsonPrimitive(title),
            "author" to JsonPrimitive(author),
            "count" to JsonPrimitive(count),
            "artwork" to JsonArray(artwork.items.map { JsonPrimitive(it.url) }),
            "subtitle" to JsonPrimitive(subtitle),
        ),
    ).toString()

    override fun getLocation(): ArtworkSource = artwork

    override fun getSubtitle(): String? = subtitle

    override fun getTitle(): String = title
}
