package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Whether the stream of format [itag] of [videoId] answers a small ranged probe: the first client whose
 * player response lists that format with a direct url decides.
 */
fun isStreamAvailable(client: InnerTubePlayerClient, itag: String, videoId: String): Boolean {
    for (up in InnerTubePlayerClient.CLIENTS) {
        val root = (client.fetchPlayerResponse(up, videoId) as? Success<JsonObject>)?.value ?: continue
        val format = ((root.getObject("streamingData")?.get("adaptiveFormats") as? JsonArray) ?: continue)
            .mapNotNull { it as? JsonObject }
            .firstOrNull { it.getLong("itag")?.toString() == itag && it.getString("url") != null }
            ?: continue
        return client.isStreamAvailable(format.getString("url")!!, up.userAgent, "0-1")
    }
    return false
}
