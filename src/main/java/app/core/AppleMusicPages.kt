package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Reading a public Apple Music playlist page: the JSON data the page embeds in its scripts, the
 * schema.org description, and the access token the page carries for the catalogue requests.
 */
object AppleMusicPages {
    /** The page's bearer token (a JSON web token: three dot-separated base64url parts), group 1. */
    @JvmField val TOKEN_REGEX = Regex("(eyJ[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+)")

    /** The page's embedded data script, its JSON in group 1. */
    @JvmField val SERVER_DATA_REGEX = Regex(
        "<script[^>]*\\bid=[\"']serialized-server-data[\"'][^>]*>(.*?)</script>",
        RegexOption.DOT_MATCHES_ALL,
    )

    /** The page's schema.org description script, its JSON in group 1. */
    @JvmField val SCHEMA_REGEX = Regex(
        "<script[^>]*\\btype=[\"']application/ld\\+json[\"'][^>]*>(.*?)</script>",
        RegexOption.DOT_MATCHES_ALL,
    )

    /** An ISO 8601 duration such as "PT1H2M3.5S": hours, minutes and seconds in groups 1 to 3, each optional. */
    @JvmField val DURATION_REGEX = Regex("PT?(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?")

    /** A playlist id path segment ("pl." then the id). */
    @JvmField val ID_REGEX = Regex("pl\\.[A-Za-z0-9_-]+")

    /** Group 1 of the first match of regex in html, trimmed; null when there is no match or it is blank. */
    @JvmStatic
    fun extract(html: String, regex: Regex): String? =
        regex.find(html)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }

    /** The JSON tree of text; null when it doesn't parse. */
    @JvmStatic
    fun parseJson(text: String): JsonElement? = runCatching { Json.parseToJsonElement(text) }.getOrNull()

    /** Calls visit on every JSON object of the tree, depth-first, parents before children. */
    @JvmStatic
    fun walk(root: JsonElement, visit: (JsonElement) -> Unit) {
        SpotifyLinks.walkJson(root) { node -> visit(node) }
    }

    /** The text of obj's primitive field key; null when absent or JSON null. */
    @JvmStatic
    fun string(obj: JsonObject, key: String): String? = SpotifyLinks.getStringField(obj, key)
}
