package app.core

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

/**
 * Reads a lyrics search result as a track (SwitchFunction1 kind 18 on its own). A missing track or
 * artist name becomes "", while the album name may stay null. The duration is given in seconds,
 * scaled by 1000 and truncated, so 215.5 gives 215500; a missing duration gives null.
 */
class ResultTrackInfo : (Any?) -> TrackInfo {
    override fun invoke(result: Any?): TrackInfo {
        val metadata = result as JsonElement
        val durationSec = primitive(metadata, "duration")?.doubleOrNull
        return TrackInfo(
            durationSec?.let { (it * 1000.0).toLong() },
            primitive(metadata, "track_name")?.content ?: "",
            primitive(metadata, "artist_name")?.content ?: "",
            primitive(metadata, "album_name")?.content,
        )
    }

    private fun primitive(element: JsonElement, name: String): JsonPrimitive? =
        ((element as? JsonObject)?.get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }
}
