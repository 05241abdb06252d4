package app.core

import java.io.IOException
import java.io.InterruptedIOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The music API client (music.youtube.com/youtubei/v1): posts the service's JSON requests and
 * parses the answers into the API items the mappers read (CacheKey2 songs, CollectionRef albums,
 * MediaRefSource artists, Shelf rows). Every call gives an ApiSuccess or a Failure2.
 */
class MusicRepository @JvmOverloads constructor(
    val language: () -> String,
    val country: () -> String,
    val cookies: () -> String?,
    val client: OkHttpClient = defaultClient(),
) {

    /** Search results for query; params holds the optional filter token (the first one is sent). */
    suspend fun search(query: String, params: List<String>): ApiResult {
        val answer = post("search") {
            put("query", query)
            params.firstOrNull()?.let { put("params", it) }
        }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        val items = ArrayList<ItemRef>()
        for (section in sectionContents(json)) {
            val shelf = section.obj("musicShelfRenderer") ?: continue
            for (entry in shelf.arr("contents")) {
                parseItem(entry)?.let { items.add(it) }
            }
        }
        return ApiSuccess(SearchPage(items, emptyList<Any>(), null, items.isEmpty()))
    }

    /** The home feed: one Shelf per carousel or list the service answers. */
    suspend fun home(): ApiResult {
        val answer = post("browse") { put("browseId", "FEmusic_home") }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        val shelves = ArrayList<Shelf>()
        for (section in sectionContents(json)) {
            parseShelf(section)?.let { shelves.add(it) }
        }
        return ApiSuccess(HomePage(shelves, ArrayList<Any>(), emptyList<Any>(), null))
    }

    private suspend fun post(endpoint: String, fill: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): ApiResult {
        val body = buildJsonObject {
            putJsonObject("context") {
                putJsonObject("client") {
                    put("clientName", CLIENT_NAME)
                    put("clientVersion", CLIENT_VERSION)
                    put("hl", language())
                    put("gl", country())
                }
            }
            fill()
        }
        val builder = Request.Builder()
            .url("https://music.youtube.com/youtubei/v1/$endpoint?prettyPrint=false")
            .header("Origin", "https://music.youtube.com")
            .header("Referer", "https://music.youtube.com/")
            .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
        cookies()?.takeIf { it.isNotBlank() }?.let { builder.header("Cookie", it) }
        return withContext(Dispatchers.IO) {
            try {
                client.newCall(builder.build()).execute().use { response ->
                    when {
                        response.code == 401 || response.code == 403 -> Failure2(AuthKind.INSTANCE)
                        response.code == 404 -> Failure2(NotFoundKind.INSTANCE)
                        response.code == 429 ->
                            Failure2(TimeoutKind(response.header("Retry-After")?.toLongOrNull()?.times(1000)))
                        !response.isSuccessful -> Failure2(StatusCodeKind(response.code))
                        else -> {
                            val text = response.body?.string().orEmpty()
                            val parsed = runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject
                            if (parsed == null) Failure2(UnavailableKind.INSTANCE) else ApiSuccess(parsed)
                        }
                    }
                }
            } catch (e: InterruptedIOException) {
                Failure2(TimeoutKind(null))
            } catch (e: IOException) {
                Failure2(UnavailableKind.INSTANCE)
            }
        }
    }

    /** The sections of the first (selected) tab, for search and browse answers alike. */
    private fun sectionContents(json: JsonObject): List<JsonObject> {
        val contents = json.obj("contents") ?: return emptyList()
        val tabs = (contents.obj("tabbedSearchResultsRenderer") ?: contents.obj("singleColumnBrowseResultsRenderer"))
            ?.arr("tabs") ?: return emptyList()
        val tab = tabs.firstOrNull { it.obj("tabRenderer")?.bool("selected") == true } ?: tabs.firstOrNull()
        return tab?.obj("tabRenderer")?.obj("content")?.obj("sectionListRenderer")?.arr("contents").orEmpty()
    }

    private fun parseShelf(section: JsonObject): Shelf? {
        section.obj("musicCarouselShelfRenderer")?.let { carousel ->
            val title = carousel.obj("header")?.obj("musicCarouselShelfBasicHeaderRenderer")?.obj("title")?.runsText()
                ?: return null
            val items = ArrayList<ItemRef>()
            carousel.arr("contents").mapNotNullTo(items) { parseItem(it) }
            // Song rows are laid out as rows, cards as a carousel.
            val style = if (items.isNotEmpty() && items.all { it is CacheKey2 }) ShelfStyle.ROWS else ShelfStyle.CAROUSEL
            return Shelf(title, items, null, style, false, null)
        }
        section.obj("musicShelfRenderer")?.let { list ->
            val title = list.obj("title")?.runsText() ?: return null
            val items = ArrayList<ItemRef>()
            list.arr("contents").mapNotNullTo(items) { parseItem(it) }
            return Shelf(title, items, null, ShelfStyle.LIST, false, null)
        }
        return null
    }

    private fun parseItem(entry: JsonObject): ItemRef? {
        entry.obj("musicResponsiveListItemRenderer")?.let { return parseSong(it) }
        entry.obj("musicTwoRowItemRenderer")?.let { return parseCard(it) }
        return null
    }

    /** A list row: the first column holds the title, the second the artist, album and length runs. */
    private fun parseSong(row: JsonObject): CacheKey2? {
        val columns = row.arr("flexColumns").map {
            it.obj("musicResponsiveListItemFlexColumnRenderer")?.obj("text")?.arr("runs").orEmpty()
        }
        val titleRun = columns.getOrNull(0)?.firstOrNull() ?: return null
        val videoId = row.obj("playlistItemData")?.str("videoId")
            ?: titleRun.obj("navigationEndpoint")?.obj("watchEndpoint")?.str("videoId")
            ?: return null
        val artists = ArrayList<ArtistRef>()
        var album: ArtistRef? = null
        var duration: Long? = null
        for (run in columns.getOrNull(1).orEmpty()) {
            val text = run.str("text") ?: continue
            val browseId = run.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId")
            when {
                browseId != null && browseId.startsWith("MPRE") -> album = ArtistRef(text, browseId)
                browseId != null -> artists.add(ArtistRef(text, browseId))
                DURATION.matches(text.trim()) -> duration = parseDuration(text.trim())
            }
        }
        return CacheKey2(
            videoId, titleRun.str("text") ?: return null, artists, album, duration,
            thumbnails(row.obj("thumbnail")?.obj("musicThumbnailRenderer")), MediaKind.SONG, false,
            null, null, null, false, null, null, null, null,
        )
    }

    /** A card: an album (browse id "MPRE...") or an artist (any other browse id). */
    private fun parseCard(card: JsonObject): ItemRef? {
        val title = card.obj("title")?.runsText() ?: return null
        val browseId = card.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId") ?: return null
        val subtitle = card.obj("subtitle")?.runsText()
        val thumbnails = thumbnails(card.obj("thumbnailRenderer")?.obj("musicThumbnailRenderer"))
        if (browseId.startsWith("MPRE")) {
            val year = subtitle?.let { YEAR.find(it)?.value?.toIntOrNull() }
            return CollectionRef(browseId, title, emptyList(), year, thumbnails, null, false, subtitle)
        }
        return MediaRefSource(browseId, title, thumbnails, subtitle)
    }

    private fun thumbnails(renderer: JsonObject?): List<RawThumbnail> =
        renderer?.obj("thumbnail")?.arr("thumbnails").orEmpty().mapNotNull {
            val url = it.str("url") ?: return@mapNotNull null
            RawThumbnail(url, (it["width"] as? JsonPrimitive)?.intOrNull ?: 0, (it["height"] as? JsonPrimitive)?.intOrNull ?: 0)
        }

    companion object {
        const val CLIENT_NAME = "WEB_REMIX"
        const val CLIENT_VERSION = "1.20241106.01.00"
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
        private val DURATION = Regex("""^(\d+:)?\d{1,2}:\d{2}$""")
        private val YEAR = Regex("""\b\d{4}\b""")

        /** The app's HTTP client settings, with the content-server setting applied. */
        @JvmStatic
        fun defaultClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            ContentHosts.fromSettings()?.let { builder.addInterceptor(it) }
            return builder.build()
        }

        /** "3:25" gives 205000 ms, "1:02:03" 3723000 ms. */
        fun parseDuration(text: String): Long =
            text.split(':').fold(0L) { total, part -> total * 60 + part.toLong() } * 1000

        private fun JsonElement.obj(key: String): JsonObject? = (this as? JsonObject)?.get(key) as? JsonObject
        private fun JsonElement.arr(key: String): List<JsonObject> =
            ((this as? JsonObject)?.get(key) as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
        private fun JsonElement.str(key: String): String? =
            ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull
        private fun JsonElement.bool(key: String): Boolean? =
            ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull()
        private fun JsonObject.runsText(): String? =
            arr("runs").mapNotNull { it.str("text") }.takeIf { it.isNotEmpty() }?.joinToString("")
    }
}
