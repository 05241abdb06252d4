/*
 * Sends JSON requests to the music service's youtubei endpoints and turns the answers into the
 * app's page and item types, with each outcome wrapped as an ApiSuccess or a Failure2. Each
 * request goes through post, which adds the client context with language and country read from the
 * lambdas at call time, attaches any cookies, runs the blocking call on the IO dispatcher and maps
 * HTTP status codes and I/O errors to Failure2 kinds. The read methods then walk the answer's
 * renderer tree with the obj, arr and str helpers, which return null or empty on any missing or
 * mistyped node. Along that walk sectionContents picks the tab's sections, parseShelf, parseItem
 * and songRow build shelves and items, and headerOf finds the page header. Pages carry a
 * continuation token taken by nextContinuation or continuationItems, which callers pass to the
 * matching continuation method for the next page. Playlist edits share editPlaylist and
 * unitAnswer, which reduce the answer to Unit or a failure.
 */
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
        // Only the first filter token is sent; an empty list sends no params, which is an
        // unfiltered search.
        val answer = post("search") {
            put("query", query)
            params.firstOrNull()?.let { put("params", it) }
        }
        // A failed post is returned unchanged, so the caller sees the same Failure2 kind the HTTP
        // layer produced; this guard pattern repeats in every reader below.
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        val items = ArrayList<ItemRef>()
        for (section in sectionContents(json)) {
            // Only list shelves count as results; a section of any other renderer type is skipped,
            // and entries parseItem cannot read are dropped rather than failing the search.
            val shelf = section.obj("musicShelfRenderer") ?: continue
            for (entry in shelf.arr("contents")) {
                parseItem(entry)?.let { items.add(it) }
            }
        }
        // The answer's filter chips (Songs, Albums...): each one's label and the params its search sends.
        val filters = ArrayList<FilterRaw>()
        // Chips are read from the first tab only, not the selected one; a chip without label text
        // is skipped, while a chip without a search endpoint is kept with null params.
        json.obj("contents")?.obj("tabbedSearchResultsRenderer")?.arr("tabs")?.firstOrNull()?.obj("tabRenderer")?.obj("content")
            ?.obj("sectionListRenderer")?.obj("header")?.obj("chipCloudRenderer")?.arr("chips").orEmpty().forEach { chip ->
                val renderer = chip.obj("chipCloudChipRenderer") ?: return@forEach
                val label = renderer.obj("text")?.runsText() ?: return@forEach
                filters.add(FilterRaw(label, renderer.obj("navigationEndpoint")?.obj("searchEndpoint")?.str("params")))
            }
        // The last argument is true exactly when no result row could be parsed, which includes an
        // answer with no musicShelfRenderer at all.
        return ApiSuccess(SearchPage(items, filters, null, items.isEmpty()))
    }

    /** The home feed: one Shelf per carousel or list the service answers. */
    suspend fun home(): ApiResult {
        // The home feed is a browse request with a fixed browse id and is parsed by the same
        // homePage walk as other browse pages.
        val answer = post("browse") { put("browseId", "FEmusic_home") }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        return ApiSuccess(homePage(json))
    }

    /**
     * The body is a JSON object with a "context.client" block followed by whatever fill adds, so
     * fill can add keys but cannot drop the client context.
     */
    private suspend fun post(endpoint: String, fill: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): ApiResult {
        val body = buildJsonObject {
            putJsonObject("context") {
                putJsonObject("client") {
                    put("clientName", CLIENT_NAME)
                    put("clientVersion", CLIENT_VERSION)
                    // The language and country lambdas are called on every request, so a settings
                    // change takes effect on the next call without rebuilding the repository.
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
        // A null or blank cookie string sends no Cookie header at all, so such a request goes out
        // with no cookies.
        cookies()?.takeIf { it.isNotBlank() }?.let { builder.header("Cookie", it) }
        // execute() blocks the calling thread, so the call is moved to the IO dispatcher to keep
        // suspending callers off the main thread.
        return withContext(Dispatchers.IO) {
            try {
                // use closes the response (and its body) on every branch, including the early
                // failure branches that never read the body.
                client.newCall(builder.build()).execute().use { response ->
                    when {
                        // Status codes are checked before isSuccessful, so 401, 403, 404 and 429
                        // get their own failure kinds and only the remaining non-2xx codes fall to
                        // StatusCodeKind.
                        response.code == 401 || response.code == 403 -> Failure2(AuthKind.INSTANCE)
                        response.code == 404 -> Failure2(NotFoundKind.INSTANCE)
                        // Retry-After is read as seconds and turned into milliseconds: "120" gives
                        // 120000; a non-numeric value such as an HTTP date gives null.
                        response.code == 429 ->
                            Failure2(TimeoutKind(response.header("Retry-After")?.toLongOrNull()?.times(1000)))
                        !response.isSuccessful -> Failure2(StatusCodeKind(response.code))
                        else -> {
                            val text = response.body?.string().orEmpty()
                            // A body that is not valid JSON, or is valid JSON but not an object
                            // (an array, say), becomes UnavailableKind rather than an exception.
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

    /** The signed-in account (account/account_menu's active account header): its name, handle and photo as an AccountRaw. */
    suspend fun accountInfo(): ApiResult {
        // The account menu takes no extra body fields; the empty lambda still sends the client
        // context.
        val answer = post("account/account_menu") {}
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        // Only the first action is read; if any node on the path is missing, header is null and
        // the name check below returns UnavailableKind.
        val header = json.arr("actions").firstOrNull()?.obj("openPopupAction")?.obj("popup")?.obj("multiPageMenuRenderer")
            ?.obj("header")?.obj("activeAccountHeaderRenderer")
        val name = header?.obj("accountName")?.runsText() ?: return Failure2(UnavailableKind.INSTANCE)
        // The photo object is wrapped under a "thumbnail" key so it fits the shape thumbnails
        // expects, which reads renderer.thumbnail.thumbnails.
        val photo = header.obj("accountPhoto")?.let { thumbnails(JsonObject(mapOf("thumbnail" to it))) }.orEmpty()
        // The channel handle is optional and stays null when absent, while a missing name fails
        // the whole call.
        return ApiSuccess(AccountRaw(name, header.obj("channelHandle")?.runsText(), photo))
    }

    /** The sections of the first (selected) tab, for search and browse answers alike. */
    private fun sectionContents(json: JsonObject): List<JsonObject> {
        // Search answers use the tabbed search renderer and browse answers the single-column
        // renderer; an answer with neither yields no sections.
        val contents = json.obj("contents") ?: return emptyList()
        val tabs = (contents.obj("tabbedSearchResultsRenderer") ?: contents.obj("singleColumnBrowseResultsRenderer"))
            ?.arr("tabs") ?: return emptyList()
        // The tab marked "selected": true wins; when none is marked, or "selected" is not a strict
        // "true"/"false", the first tab is used.
        val tab = tabs.firstOrNull { it.obj("tabRenderer")?.bool("selected") == true } ?: tabs.firstOrNull()
        return tab?.obj("tabRenderer")?.obj("content")?.obj("sectionListRenderer")?.arr("contents").orEmpty()
    }

    /**
     * Returns null both for sections of other renderer types and for carousels or lists without a
     * title, which lets homePage fall back to its own untitled-list and grid handling.
     */
    private fun parseShelf(section: JsonObject): Shelf? {
        section.obj("musicCarouselShelfRenderer")?.let { carousel ->
            val title = carousel.obj("header")?.obj("musicCarouselShelfBasicHeaderRenderer")?.obj("title")?.runsText()
                ?: return null
            // Entries parseItem cannot read are dropped, so a shelf can end up empty while still
            // being returned.
            val items = ArrayList<ItemRef>()
            carousel.arr("contents").mapNotNullTo(items) { parseItem(it) }
            // Song rows are laid out as rows, cards as a carousel.
            val style = if (items.isNotEmpty() && items.all { it is CacheKey2 }) ShelfStyle.ROWS else ShelfStyle.CAROUSEL
            // For example, a carousel of three songs is ROWS, while one song and one album, or no
            // items at all, give CAROUSEL.
            return Shelf(title, items, null, style, false, null)
        }
        // This branch only runs when the section has no carousel, because the carousel branch
        // always returns.
        section.obj("musicShelfRenderer")?.let { list ->
            val title = list.obj("title")?.runsText() ?: return null
            val items = ArrayList<ItemRef>()
            list.arr("contents").mapNotNullTo(items) { parseItem(it) }
            return Shelf(title, items, null, ShelfStyle.LIST, false, null)
        }
        return null
    }

    /**
     * List rows become songs and two-row cards become albums or artists; any other renderer gives
     * null and is dropped by the callers' mapNotNull.
     */
    private fun parseItem(entry: JsonObject): ItemRef? {
        entry.obj("musicResponsiveListItemRenderer")?.let { return parseSong(it) }
        entry.obj("musicTwoRowItemRenderer")?.let { return parseCard(it) }
        return null
    }

    /**
     * A list row: the first column holds the title, the second the artist, album and length runs; the title's
     * musicVideoType tells a music video ("MUSIC_VIDEO_TYPE_OMV") from a song.
     */
    private fun parseSong(row: JsonObject): CacheKey2? {
        // Each flex column is reduced to its runs; a column without runs becomes an empty list, so
        // index positions stay aligned with the columns.
        val columns = row.arr("flexColumns").map {
            it.obj("musicResponsiveListItemFlexColumnRenderer")?.obj("text")?.arr("runs").orEmpty()
        }
        // The first run of the first column is the title run; a row with no such run is not a
        // song.
        val titleRun = columns.getOrNull(0)?.firstOrNull() ?: return null
        val watch = titleRun.obj("navigationEndpoint")?.obj("watchEndpoint")
        // The playlist item's videoId is preferred over the title's watch endpoint; a row with
        // neither is dropped.
        val videoId = row.obj("playlistItemData")?.str("videoId") ?: watch?.str("videoId") ?: return null
        val artists = ArrayList<ArtistRef>()
        var album: ArtistRef? = null
        var duration: Long? = null
        // Runs of the second column are classified one by one; separator runs like " • " have no
        // browse id and do not match DURATION, so they fall through every branch.
        for (run in columns.getOrNull(1).orEmpty()) {
            val text = run.str("text") ?: continue
            val browseId = run.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId")
            when {
                // A browse id starting with "MPRE" marks the album; if several do, the last one
                // wins.
                browseId != null && browseId.startsWith("MPRE") -> album = ArtistRef(text, browseId)
                browseId != null -> artists.add(ArtistRef(text, browseId))
                // Text is trimmed before matching, so " 3:25 " gives 205000 ms; "123:45" does not
                // match DURATION because the minutes part allows at most two digits without an
                // hours part.
                DURATION.matches(text.trim()) -> duration = parseDuration(text.trim())
            }
        }
        // The title is read again from the title run's text; a run without text drops the row. The
        // index column, when present and numeric, becomes the position, e.g. "7" gives 7.
        return CacheKey2(
            videoId, titleRun.str("text") ?: return null, artists, album, duration,
            thumbnails(row.obj("thumbnail")?.obj("musicThumbnailRenderer")),
            kindOf(watch), false,
            row.obj("index")?.arr("runs")?.firstOrNull()?.str("text")?.toIntOrNull(), null, null, true, null, null, null, null,
        )
    }

    /** A watch endpoint's kind: its musicVideoType "MUSIC_VIDEO_TYPE_OMV" is a music video, any other a song. */
    private fun kindOf(watch: JsonObject?): MediaKind =
        if (watch?.obj("watchEndpointMusicSupportedConfigs")?.obj("watchEndpointMusicConfig")?.str("musicVideoType")
            == "MUSIC_VIDEO_TYPE_OMV") MediaKind.MUSIC_VIDEO else MediaKind.SONG

    /** A card: an album (browse id "MPRE...") or an artist (any other browse id). */
    private fun parseCard(card: JsonObject): ItemRef? {
        // Cards need both a title and a browse endpoint; cards that open something else, such as a
        // watch endpoint, give null.
        val title = card.obj("title")?.runsText() ?: return null
        val browseId = card.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId") ?: return null
        val subtitle = card.obj("subtitle")?.runsText()
        val thumbnails = thumbnails(card.obj("thumbnailRenderer")?.obj("musicThumbnailRenderer"))
        // Only album cards get a year: the first standalone four-digit number in the subtitle, so
        // "Album • 2019" gives 2019 and a subtitle without one gives null.
        if (browseId.startsWith("MPRE")) {
            val year = subtitle?.let { YEAR.find(it)?.value?.toIntOrNull() }
            return CollectionRef(browseId, title, emptyList(), year, thumbnails, null, false, subtitle)
        }
        // Any non-album browse id, not only artist ids, becomes a MediaRefSource carrying the
        // subtitle unchanged.
        return MediaRefSource(browseId, title, thumbnails, subtitle)
    }

    /**
     * Expects a renderer holding thumbnail.thumbnails; a null renderer or missing list gives an
     * empty list, never null.
     */
    private fun thumbnails(renderer: JsonObject?): List<RawThumbnail> =
        renderer?.obj("thumbnail")?.arr("thumbnails").orEmpty().mapNotNull {
            // Entries without a url are skipped rather than failing the list.
            val url = it.str("url") ?: return@mapNotNull null
            // Missing or non-integer width and height become 0.
            RawThumbnail(url, (it["width"] as? JsonPrimitive)?.intOrNull ?: 0, (it["height"] as? JsonPrimitive)?.intOrNull ?: 0)
        }

    companion object {
        /**
         * Client name and version go into the context block of every request built by post.
         */
        const val CLIENT_NAME = "WEB_REMIX"
        const val CLIENT_VERSION = "1.20241106.01.00"
        /**
         * Content type of every request body post sends.
         */
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
        /**
         * Accepts "m:ss", "mm:ss" and "h:mm:ss" forms only, so parseDuration is only handed text
         * made of colon-separated digits.
         */
        private val DURATION = Regex("""^(\d+:)?\d{1,2}:\d{2}$""")
        /**
         * Word boundaries keep the year from being taken out of a longer number: "12345" does not
         * match, "2019" does.
         */
        private val YEAR = Regex("""\b\d{4}\b""")

        /** The app's HTTP client settings, with the content-server setting applied. */
        @JvmStatic
        fun defaultClient(): OkHttpClient {
            // The returned interceptor, if any, is added to every call made through this client.
            val builder = OkHttpClient.Builder()
            ContentHosts.fromSettings()?.let { builder.addInterceptor(it) }
            // Only used when the constructor is given no client of its own.
            return builder.build()
        }

        /** "3:25" gives 205000 ms, "1:02:03" 3723000 ms. */
        fun parseDuration(text: String): Long =
            text.split(':').fold(0L) { total, part -> total * 60 + part.toLong() } * 1000

        /**
         * Returns null for non-objects, missing keys and values of another type, which is what
         * lets the long ?.obj chains stop quietly at the first missing node.
         */
        private fun JsonElement.obj(key: String): JsonObject? = (this as? JsonObject)?.get(key) as? JsonObject
        /**
         * Non-object entries of the array are dropped, and a missing or non-array value gives an
         * empty list, so loops over it simply do nothing.
         */
        private fun JsonElement.arr(key: String): List<JsonObject> =
            ((this as? JsonObject)?.get(key) as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
        /**
         * JSON null gives null through contentOrNull; numbers and booleans are returned as their
         * text.
         */
        private fun JsonElement.str(key: String): String? =
            ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull
        /**
         * Only the exact strings "true" and "false" parse; anything else is null.
         */
        private fun JsonElement.bool(key: String): Boolean? =
            ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull()
        /**
         * Joins the text of every run with no separator: runs "Song", " • ", "Artist" give "Song •
         * Artist"; no runs with text gives null.
         */
        private fun JsonObject.runsText(): String? =
            arr("runs").mapNotNull { it.str("text") }.takeIf { it.isNotEmpty() }?.joinToString("")
    }

    /** An album page (browse id "MPRE..."): its header, songs and continuation as a LoadParams. */
    suspend fun getAlbum(browseId: String): ApiResult = collectionPage(browseId, null)

    /** A playlist page; the id is sent as the browse id "VL<id>". */
    suspend fun getPlaylist(playlistId: String): ApiResult {
        // "PL123" is sent as browse id "VLPL123"; an id already starting with "VL" is left
        // unchanged.
        val browseId = if (playlistId.startsWith("VL")) playlistId else "VL$playlistId"
        // The bare id, without "VL", becomes the songs' play context and the playlist link.
        return collectionPage(browseId, browseId.removePrefix("VL"))
    }

    /** The playlist page with its header details; the same answer as getPlaylist. */
    suspend fun getPlaylistDetails(playlistId: String): ApiResult = getPlaylist(playlistId)

    /** The next page of a playlist's songs: a ContinuationPage of CacheKey2. */
    suspend fun getPlaylistContinuation(token: String): ApiResult {
        // A continuation request sends only the token; the answer has no header, so only entries
        // and the next token are read.
        val answer = post("browse") { put("continuation", token) }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        // continuationItems handles both continuation formats; songRow keeps each entry's
        // setVideoId so removal still works on later pages.
        val (entries, next) = continuationItems(json)
        return ApiSuccess(ContinuationPage(entries.mapNotNull { songRow(it) }, next))
    }

    /** A library list (browse id "FEmusic_liked_playlists" and the like): a ContinuationPage of its cards. */
    suspend fun browseLibrary(browseId: String): ApiResult {
        // The browse id is sent as given, with no "VL" handling.
        val answer = post("browse") { put("browseId", browseId) }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        val items = ArrayList<ItemRef>()
        var next: String? = null
        for (section in sectionContents(json)) {
            // A grid is preferred over a list shelf when a section holds both; sections with
            // neither are skipped.
            val grid = section.obj("gridRenderer") ?: section.obj("musicShelfRenderer") ?: continue
            // Grids hold their entries under "items" and list shelves under "contents"; the second
            // key is only read when the first gives nothing.
            grid.arr("items").ifEmpty { grid.arr("contents") }.mapNotNullTo(items) { libraryItem(it) }
            // Only the first token found across all sections is kept.
            next = next ?: nextContinuation(grid)
        }
        // next stays null when no section offers a continuation, which ends paging.
        return ApiSuccess(ContinuationPage(items, next))
    }

    /** The next page of a library list. */
    suspend fun browseLibraryContinuation(token: String): ApiResult {
        // Same continuation shape as getPlaylistContinuation, but entries are read as library
        // cards instead of song rows.
        val answer = post("browse") { put("continuation", token) }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        // A continuation answer in neither format gives no entries and a null token.
        val (entries, next) = continuationItems(json)
        return ApiSuccess(ContinuationPage(entries.mapNotNull { libraryItem(it) }, next))
    }

    /** Removes one entry (setVideoId names the entry when the song occurs more than once). */
    suspend fun removeFromPlaylist(playlistId: String, videoId: String, setVideoId: String?): ApiResult =
        editPlaylist(playlistId, listOf(buildJsonObject {
            // One remove action is sent for the song.
            put("action", "ACTION_REMOVE_VIDEO")
            put("removedVideoId", videoId)
            // A null or blank setVideoId is left out, so the service chooses which entry of a
            // repeated song is removed.
            setVideoId?.takeIf { it.isNotBlank() }?.let { put("setVideoId", it) }
        }))

    /** Adds the songs to the end of the playlist. */
    suspend fun addToPlaylist(playlistId: String, videoIds: List<String>): ApiResult =
        editPlaylist(playlistId, videoIds.map { id ->
            buildJsonObject {
                // One add action per id, all sent in a single request; an empty list sends an
                // empty actions array.
                put("action", "ACTION_ADD_VIDEO")
                put("addedVideoId", id)
            }
        })

    /** A new private playlist with the songs; the answer holds its id (a String). */
    suspend fun createPlaylist(title: String, videoIds: List<String>): ApiResult {
        val answer = post("playlist/create") {
            put("title", title)
            // New playlists are always created private.
            put("privacyStatus", "PRIVATE")
            // Songs are added at creation in the given order; an empty list creates an empty
            // playlist.
            put("videoIds", JsonArray(videoIds.map { JsonPrimitive(it) }))
        }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        // The only success value is the new id string; an answer without playlistId is
        // UnavailableKind.
        return json.str("playlistId")?.let { ApiSuccess(it) } ?: Failure2(UnavailableKind.INSTANCE)
    }

    /**
     * Deletion is judged only by the answer's status field through unitAnswer.
     */
    suspend fun deletePlaylist(playlistId: String): ApiResult =
        unitAnswer(post("playlist/delete") { put("playlistId", playlistId) })

    /** Saves the playlist to the library (like) or takes it out. */
    suspend fun setLike(playlistId: String, like: Boolean): ApiResult =
        unitAnswer(post(if (like) "like/like" else "like/removelike") {
            // The playlist is sent as the like target; the same body serves both endpoints.
            putJsonObject("target") { put("playlistId", playlistId) }
        })

    /** Takes the playlist out of the library (setLike's undo). */
    suspend fun removeLike(playlistId: String): ApiResult = setLike(playlistId, false)

    /** Gives the playlist a new title. */
    suspend fun renamePlaylist(playlistId: String, title: String): ApiResult =
        editPlaylist(playlistId, listOf(buildJsonObject {
            // A rename is an edit with one action, so it shares editPlaylist's status handling.
            put("action", "ACTION_SET_PLAYLIST_NAME")
            put("playlistName", title)
        }))

    /** A search with no filter. */
    suspend fun query(text: String): ApiResult = search(text, emptyList())

    /**
     * Explore, moods and history are plain browse pages with no params, parsed by homePage.
     */
    suspend fun explore(): ApiResult = browsePage("FEmusic_explore", null)

    suspend fun moods(): ApiResult = browsePage("FEmusic_moods_and_genres", null)

    suspend fun history(): ApiResult = browsePage("FEmusic_history", null)

    /** The charts page; a country code is sent as the page's selected country. */
    suspend fun charts(country: String?): ApiResult {
        // Charts use homePage parsing like any browse page; only the request body differs.
        val answer = post("browse") {
            put("browseId", "FEmusic_charts")
            // With a null country no formData is sent; otherwise the code is the only selected
            // value, e.g. "US" gives ["US"].
            country?.let { code ->
                putJsonObject("formData") { put("selectedValues", JsonArray(listOf(JsonPrimitive(code)))) }
            }
        }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        return ApiSuccess(homePage(json))
    }

    /**
     * The destination's apiVersion is sent as the browse params.
     */
    suspend fun browse(destination: Destination): ApiResult = browsePage(destination.browseId, destination.apiVersion)

    /**
     * Categories are fetched exactly like any other destination.
     */
    suspend fun browseCategory(destination: Destination): ApiResult = browse(destination)

    /** A browse page by its id and params (a category's tab). */
    suspend fun browseSection(browseId: String, params: String): ApiResult = browsePage(browseId, params)

    /**
     * An artist page as a SourceRecord: the header's name, picture, subtitle and description, the page's shelves
     * (songs, albums...) and its songs; the page sends no play endpoints.
     */
    suspend fun artist(browseId: String): ApiResult {
        // The header decides whether this is an artist page: without a header or a title the
        // result is PageNotFound.
        val answer = post("browse") { put("browseId", browseId) }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        val header = headerOf(json) ?: return Failure2(PageNotFound())
        val name = header.obj("title")?.runsText() ?: return Failure2(PageNotFound())
        // The same answer is parsed as a home page to get the shelves, so an untitled song list
        // takes the artist name as its title.
        val page = homePage(json)
        // The cropped square picture is preferred; the plain thumbnail is used only when the first
        // gives no images.
        val thumbs = thumbnails(header.obj("thumbnail")?.obj("croppedSquareThumbnailRenderer"))
            .ifEmpty { thumbnails(header.obj("thumbnail")?.obj("musicThumbnailRenderer")) }
        // Songs are gathered from every shelf in page order, so a song shown on two shelves
        // appears twice.
        val songs = page.shelves.filterIsInstance<Shelf>().flatMap { it.items }.filterIsInstance<CacheKey2>()
        // The name is passed twice, as the first and third arguments.
        return ApiSuccess(SourceRecord(name, thumbs, name, header.obj("subtitle")?.runsText(),
            header.obj("description")?.runsText(), page.shelves as ArrayList<Shelf>, songs, null, null))
    }

    /** The shelf with the section's title on its page, with all its items. */
    suspend fun getSectionItems(section: ApiBrowseSection): ApiResult {
        // The whole page is fetched again and the shelf is picked by title.
        val answer = browsePage(section.endpoint.browseId, section.endpoint.apiVersion)
        val page = (answer as? ApiSuccess<*>)?.data as? HomePage ?: return answer
        // Titles must match exactly, and the first matching shelf wins; untitled lists carry the
        // page header's title or "", so a section titled "" matches the first such shelf.
        val shelf = page.shelves.filterIsInstance<Shelf>().firstOrNull { it.title == section.title }
            ?: return Failure2(PageNotFound())
        // The shelf holds only the items the page answer carries, with no continuation of its own.
        return ApiSuccess(shelf)
    }

    /** A page of sections by browse id; params holds the optional tab token (the first one is sent). */
    suspend fun sectionsPage(browseId: String, params: List<String>): ApiResult =
        browsePage(browseId, params.firstOrNull())

    /** The sections after the token of an earlier sections page. */
    suspend fun sectionsPageContinuation(browseId: String, token: String): ApiResult {
        // Unlike homePage, only titled shelves survive here, because parseShelf drops untitled
        // lists and grids; the browseId argument is not sent.
        val answer = post("browse") { put("continuation", token) }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        // A continuation answer holds its sections under sectionListContinuation instead of the
        // tab tree.
        val sections = json.obj("continuationContents")?.obj("sectionListContinuation")
        val shelves = ArrayList<Shelf>()
        // Sections that parseShelf cannot read are dropped.
        sections?.arr("contents")?.mapNotNullTo(shelves) { parseShelf(it) }
        val next = sections?.let { nextContinuation(it) }
        // Continuation pages carry no chips and no background, only shelves and the next token.
        return ApiSuccess(HomePage(shelves, ArrayList<Any>(), emptyList<Any>(), next?.let { ContinuationToken(it) }))
    }

    /** The up-next list of a song in a session (or alone): a WatchPage. */
    suspend fun trackInfo(videoId: String, session: ApiSessionInfo?): ApiResult =
        watch(WatchRequest(videoId.substringAfter(':'), session?.id, session?.data))

    /** The radio of a song: a WatchPage. */
    suspend fun getRadio(request: WatchRequest): ApiResult = watch(request)

    /** The lyrics behind a lyrics browse id (their text and the source line under them), or a failure when the page has none. */
    suspend fun getLyrics(browseId: String): ApiResult {
        // The lyrics browse id is sent as a normal browse request.
        val answer = post("browse") { put("browseId", browseId) }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        // The first description shelf whose description has text is taken; shelves with an empty
        // description are skipped.
        val shelf = sectionContents(json).mapNotNull { it.obj("musicDescriptionShelfRenderer") }
            .firstOrNull { it.obj("description")?.runsText() != null }
            ?: return Failure2(PageNotFound())
        // The !! calls cannot hit null here because the filter above only kept shelves whose
        // description yields runs text; the footer line is optional.
        return ApiSuccess(Lyrics(shelf.obj("description")!!.runsText()!!, shelf.obj("footer")?.runsText()))
    }

    /**
     * One "next" request gives the queue for a song, optionally inside a playlist or with radio
     * params.
     */
    private suspend fun watch(request: WatchRequest): ApiResult {
        val answer = post("next") {
            put("videoId", request.videoId)
            request.playlistId?.let { put("playlistId", it) }
            request.params?.let { put("params", it) }
            // Every watch request asks for audio-only results.
            put("isAudioOnly", true)
        }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        // A missing node anywhere on the path leaves tabs empty, which gives an empty track list
        // and null tab ids rather than a failure.
        val tabs = json.obj("contents")?.obj("singleColumnMusicWatchNextResultsRenderer")?.obj("tabbedRenderer")
            ?.obj("watchNextTabbedResultsRenderer")?.arr("tabs").orEmpty()
        // The queue is read from the first tab only.
        val panel = tabs.firstOrNull()?.obj("tabRenderer")?.obj("content")?.obj("musicQueueRenderer")
            ?.obj("content")?.obj("playlistPanelRenderer")
        // Entries that are not playlist panel videos, or lack an id or a title, are dropped.
        val tracks = panel?.arr("contents").orEmpty().mapNotNull { entry ->
            val video = entry.obj("playlistPanelVideoRenderer") ?: return@mapNotNull null
            val id = video.str("videoId") ?: return@mapNotNull null
            val artists = ArrayList<ArtistRef>()
            var album: ArtistRef? = null
            // Runs without a browse id, such as separators or view counts, are skipped; "MPRE" ids
            // set the album (the last one wins) and the rest are artists.
            for (run in video.obj("longBylineText")?.arr("runs").orEmpty()) {
                val text = run.str("text") ?: continue
                val browseId = run.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId") ?: continue
                if (browseId.startsWith("MPRE")) album = ArtistRef(text, browseId) else artists.add(ArtistRef(text, browseId))
            }
            // The length is kept only when it matches DURATION, so unusual text gives a null
            // duration instead of a NumberFormatException.
            val length = video.obj("lengthText")?.runsText()?.trim()
            // Each track carries the request's playlistId and params as its context and its
            // playlistSetVideoId as its entry id.
            CacheKey2(
                id, video.obj("title")?.runsText() ?: return@mapNotNull null, artists, album,
                length?.takeIf { DURATION.matches(it) }?.let { parseDuration(it) },
                thumbnails(video), kindOf(video.obj("navigationEndpoint")?.obj("watchEndpoint")), false, null, null, null, true,
                request.playlistId, request.params, video.str("playlistSetVideoId"), null,
            )
        }
        // For each continuation entry a radio continuation is taken before a plain one; the first
        // entry that has either gives the token.
        val next = panel?.arr("continuations")?.firstNotNullOfOrNull {
            it.obj("nextRadioContinuationData")?.str("continuation") ?: it.obj("nextContinuationData")?.str("continuation")
        }
        // Tabs without a browse endpoint give null here and are skipped by the prefix checks.
        val tabBrowseIds = tabs.map { it.obj("tabRenderer")?.obj("endpoint")?.obj("browseEndpoint")?.str("browseId") }
        // The last two arguments are the first tab browse ids starting with "MPLY" and "MPTR", or
        // null when no tab has such an id.
        return ApiSuccess(
            WatchPage(
                tracks, next,
                tabBrowseIds.firstOrNull { it?.startsWith("MPLY") == true },
                tabBrowseIds.firstOrNull { it?.startsWith("MPTR") == true },
            )
        )
    }

    /**
     * The shared reader for plain browse pages: optional params, answer parsed by homePage.
     */
    private suspend fun browsePage(browseId: String, params: String?): ApiResult {
        val answer = post("browse") {
            put("browseId", browseId)
            // A null params sends no params key.
            params?.let { put("params", it) }
        }
        // On success the page is a HomePage even when no section could be parsed, so an empty page
        // is not an error.
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        return ApiSuccess(homePage(json))
    }

    /**
     * Shelves, chips and header artwork of a browse answer. A list without a title of its own (an
     * artist's songs) takes the page header's title.
     */
    private fun homePage(json: JsonObject): HomePage {
        // The header is looked up once and used both to title untitled lists and to give the
        // background art.
        val header = headerOf(json)
        val shelves = ArrayList<Shelf>()
        val chips = ArrayList<Chip>()
        var next: String? = null
        for (section in sectionContents(json)) {
            // Titled carousels and lists are handled first; continue skips the fallbacks below for
            // those sections.
            parseShelf(section)?.let { shelves.add(it); continue }
            // Reached only for a list without a title, since a titled one was taken by parseShelf;
            // it is titled with the page header's title, or "" without a header.
            section.obj("musicShelfRenderer")?.let { list ->
                val items = ArrayList<ItemRef>()
                list.arr("contents").mapNotNullTo(items) { parseItem(it) }
                // Empty untitled lists are left out, so a page of unreadable rows adds no shelf.
                if (items.isNotEmpty()) shelves.add(Shelf(header?.obj("title")?.runsText() ?: "", items, null, ShelfStyle.LIST, false, null))
            }
            // Grids are taken here; their entries may be cards or navigation buttons, read through
            // gridItem.
            section.obj("gridRenderer")?.let { grid ->
                val items = ArrayList<ItemRef>()
                grid.arr("items").mapNotNullTo(items) { gridItem(it) }
                // A grid without a header title gets "".
                val title = grid.obj("header")?.obj("gridHeaderRenderer")?.obj("title")?.runsText() ?: ""
                // Empty grids are left out.
                if (items.isNotEmpty()) shelves.add(Shelf(title, items, null, ShelfStyle.GRID, false, null))
            }
        }
        // Chips and the continuation token are read from the first tab's section list, not the
        // selected one.
        json.obj("contents")?.obj("singleColumnBrowseResultsRenderer")?.arr("tabs")?.firstOrNull()
            ?.obj("tabRenderer")?.obj("content")?.obj("sectionListRenderer")?.let { list ->
                next = nextContinuation(list)
                // A chip needs a browse endpoint, text and a browse id; missing any of them skips
                // it, while params stay optional.
                list.obj("header")?.obj("chipCloudRenderer")?.arr("chips").orEmpty().forEach { chip ->
                    val renderer = chip.obj("chipCloudChipRenderer") ?: return@forEach
                    val endpoint = renderer.obj("navigationEndpoint")?.obj("browseEndpoint") ?: return@forEach
                    val title = renderer.obj("text")?.runsText() ?: return@forEach
                    val browseId = endpoint.str("browseId") ?: return@forEach
                    chips.add(Chip(title, Destination(browseId, endpoint.str("params"))))
                }
            }
        // Background art comes from the header's plain thumbnail; a page without a header has
        // none.
        val background = header?.let { thumbnails(it.obj("thumbnail")?.obj("musicThumbnailRenderer")) }.orEmpty()
        // next is wrapped only when a token was found, so a null token means no more sections.
        return HomePage(shelves, chips, background, next?.let { ContinuationToken(it) })
    }

    /** A grid entry: a card, or a mood/genre button. */
    private fun gridItem(entry: JsonObject): ItemRef? {
        // Cards come first; only entries parseItem cannot read are tried as buttons.
        parseItem(entry)?.let { return it }
        // A button without text or a browse endpoint gives null and is dropped by the grid.
        val button = entry.obj("musicNavigationButtonRenderer") ?: return null
        val title = button.obj("buttonText")?.runsText() ?: return null
        val endpoint = button.obj("clickCommand")?.obj("browseEndpoint") ?: return null
        val browseId = endpoint.str("browseId") ?: return null
        // The stripe color is kept only when it parses as a base-10 Long; any other text gives
        // null.
        val color = button.obj("solid")?.str("leftStripeColor")?.toLongOrNull()
        // The button's browse id and params are carried as the destination to open.
        return ChannelRef(title, Destination(browseId, endpoint.str("params")), color, null)
    }

    /** A library card: a playlist ("VL..." browse id) as ResourceSource, any other card as parseItem reads it. */
    private fun libraryItem(entry: JsonObject): ItemRef? {
        // Entries that are not two-row cards, such as list rows, fall back to parseItem.
        val card = entry.obj("musicTwoRowItemRenderer") ?: return parseItem(entry)
        // A card without a browse endpoint is dropped, not passed to parseItem.
        val browseId = card.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId") ?: return null
        // Only "VL..." browse ids are read as playlists; other cards (albums, artists) go through
        // parseCard via parseItem.
        if (!browseId.startsWith("VL")) return parseItem(entry)
        val title = card.obj("title")?.runsText() ?: return null
        val subtitleRuns = card.obj("subtitle")?.arr("runs").orEmpty()
        // The author is the browse id of the first subtitle run that links somewhere.
        val author = subtitleRuns.firstNotNullOfOrNull { it.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId") }
        // The first subtitle run with a count gives it: "1,234 songs" gives 1234; "1 song" has no
        // plural and does not match, giving null.
        val count = subtitleRuns.firstNotNullOfOrNull { run -> run.str("text")?.let { countPattern.find(it)?.groupValues?.get(1)?.replace(",", "")?.toIntOrNull() } }
        // The id is stored without its "VL" prefix, and the full subtitle text is kept alongside
        // the parsed parts.
        return ResourceSource(
            browseId.removePrefix("VL"), title, author, count,
            thumbnails(card.obj("thumbnailRenderer")?.obj("musicThumbnailRenderer")), card.obj("subtitle")?.runsText(),
        )
    }

    /**
     * An album or playlist page. playlistId, when given, is the play context of its songs, and
     * each song keeps its entry id (setVideoId) for removal.
     */
    private suspend fun collectionPage(browseId: String, playlistId: String?): ApiResult {
        // Albums and playlists share this request and parsing; only playlistId differs.
        val answer = post("browse") { put("browseId", browseId) }
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        // Pages without a recognised header or header title are reported as PageNotFound.
        val header = headerOf(json) ?: return Failure2(PageNotFound())
        val title = header.obj("title")?.runsText() ?: return Failure2(PageNotFound())
        val subtitle = header.obj("subtitle")?.runsText()
        // Artists come from the strapline runs, or the subtitle runs when there is no strapline;
        // runs without links are skipped and album ids ("MPRE") are left out.
        val artists = ArrayList<ArtistRef>()
        (header.obj("straplineTextOne") ?: header.obj("subtitle"))?.arr("runs").orEmpty().forEach { run ->
            val text = run.str("text") ?: return@forEach
            val id = run.obj("navigationEndpoint")?.obj("browseEndpoint")?.str("browseId") ?: return@forEach
            if (!id.startsWith("MPRE")) artists.add(ArtistRef(text, id))
        }
        // Only song rows are kept; songRow drops entries that are not list rows.
        val items = ArrayList<CacheKey2>()
        var next: String? = null
        for (section in sectionContents(json)) {
            // Album pages use a plain list shelf and playlists a playlist shelf; sections of other
            // types are skipped.
            val shelf = section.obj("musicShelfRenderer") ?: section.obj("musicPlaylistShelfRenderer") ?: continue
            shelf.arr("contents").mapNotNullTo(items) { songRow(it) }
            // The first continuation token found across the shelves is kept.
            next = next ?: nextContinuation(shelf)
        }
        // A cropped square image is preferred; the plain thumbnail is the fallback when the first
        // gives nothing.
        val thumbs = thumbnails(header.obj("thumbnail")?.obj("croppedSquareThumbnailRenderer"))
            .ifEmpty { thumbnails(header.obj("thumbnail")?.obj("musicThumbnailRenderer")) }
        // The year is the first four-digit word of the subtitle, e.g. "Album • Artist • 2019"
        // gives 2019.
        val year = subtitle?.let { YEAR.find(it)?.value?.toIntOrNull() }
        // With a playlistId the link is the playlist link with that id; otherwise the browse id
        // link is used.
        val sourceUrl = if (playlistId != null) "https://music.youtube.com/playlist?list=$playlistId"
            else "https://music.youtube.com/browse/$browseId"
        // The count comes from the header's second subtitle, e.g. "1,204 songs" gives 1204;
        // without a match it falls back to the number of rows on this first page. A PageToken is
        // only given when there is a next token.
        return ApiSuccess(
            // A playlist's header names its whole song count ("12 songs") where its first page holds fewer.
            LoadParams(title, artists, year, header.obj("secondSubtitle")?.runsText()?.let { countPattern.find(it) }
                ?.groupValues?.get(1)?.replace(",", "")?.toIntOrNull() ?: items.size, thumbs, subtitle, items, playlistId, next, sourceUrl,
                next?.let { PageToken(it, true) })
        )
    }

    /** A song row of a list, keeping its playlist entry id (setVideoId). */
    private fun songRow(entry: JsonObject): CacheKey2? {
        // Only list rows are read; other renderers give null.
        val row = entry.obj("musicResponsiveListItemRenderer") ?: return null
        val song = parseSong(row) ?: return null
        // Without a playlistSetVideoId the parsed song is returned as it is.
        val entryId = row.obj("playlistItemData")?.str("playlistSetVideoId") ?: return song
        // A copy of the song with the entry id filled in; every other field is passed through
        // unchanged.
        return CacheKey2(
            song.key, song.title, song.artists, song.album, song.duration, song.thumbnails, song.kind, song.explicit,
            song.position, song.total, song.caption, song.available, song.contextKey, song.contextParams, entryId, song.category,
        )
    }

    /**
     * Header renderer types are tried in a fixed order, the first present wins; as a last resort a
     * responsive header inside the sections is used.
     */
    private fun headerOf(json: JsonObject): JsonObject? {
        val header = json.obj("header")
        return header?.obj("musicDetailHeaderRenderer") ?: header?.obj("musicImmersiveHeaderRenderer")
            ?: header?.obj("musicVisualHeaderRenderer") ?: header?.obj("musicResponsiveHeaderRenderer")
            ?: sectionContents(json).firstNotNullOfOrNull { it.obj("musicResponsiveHeaderRenderer") }
    }

    /** The entries and next token of a continuation answer (old "continuationContents" or newer "appendContinuationItemsAction"). */
    private fun continuationItems(json: JsonObject): Pair<List<JsonObject>, String?> {
        // The older format is tried first; if it is present but holds none of the three shelf
        // types, the result is empty with no token, without looking at the newer format.
        json.obj("continuationContents")?.let { contents ->
            val shelf = contents.obj("musicPlaylistShelfContinuation") ?: contents.obj("musicShelfContinuation")
                ?: contents.obj("gridContinuation") ?: return emptyList<JsonObject>() to null
            // Entries are read from "contents", or from "items" when contents is empty, as grids
            // use.
            return shelf.arr("contents").ifEmpty { shelf.arr("items") } to nextContinuation(shelf)
        }
        // The newer format spreads entries over any number of append actions; they are
        // concatenated in order.
        val items = (json["onResponseReceivedActions"] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
            .flatMap { it.obj("appendContinuationItemsAction")?.arr("continuationItems").orEmpty() }
        // The token sits in a continuation item renderer among the entries.
        val next = items.firstNotNullOfOrNull {
            it.obj("continuationItemRenderer")?.obj("continuationEndpoint")?.obj("continuationCommand")?.str("token")
        }
        // The continuation item itself is removed so callers only see real entries.
        return items.filter { it.obj("continuationItemRenderer") == null } to next
    }

    /**
     * The older "continuations" list is checked first; the newer continuation item inside
     * "contents" is only read when the first gives no token.
     */
    private fun nextContinuation(shelf: JsonObject): String? =
        shelf.arr("continuations").firstNotNullOfOrNull { it.obj("nextContinuationData")?.str("continuation") }
            ?: shelf.arr("contents").firstNotNullOfOrNull {
                it.obj("continuationItemRenderer")?.obj("continuationEndpoint")?.obj("continuationCommand")?.str("token")
            }

    /**
     * All actions go in one request, so an edit with several songs succeeds or fails as a whole.
     */
    private suspend fun editPlaylist(playlistId: String, actions: List<JsonObject>): ApiResult =
        unitAnswer(post("browse/edit_playlist") {
            put("playlistId", playlistId)
            put("actions", JsonArray(actions))
        })

    /** An edit's answer: Unit when the service says STATUS_SUCCEEDED (or gives no status), else a failure. */
    private fun unitAnswer(answer: ApiResult): ApiResult {
        // Failures from post are passed through unchanged.
        val json = (answer as? ApiSuccess<*>)?.data as? JsonObject ?: return answer
        val status = json.str("status")
        // A missing status counts as success; any other status, such as a failed one, becomes
        // UnavailableKind.
        return if (status == null || status == "STATUS_SUCCEEDED") ApiSuccess(Unit) else Failure2(UnavailableKind.INSTANCE)
    }

    /** "12 songs" in a playlist card's subtitle. */
    private val countPattern = Regex("""([\d,]+) (?:songs|tracks|videos)""")
}
