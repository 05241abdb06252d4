/*
 * Turns a pasted music link into imported playlists and writes them into the local library.
 * resolveUrl identifies the link (Spotify short link, profile, playlist or album, Apple Music
 * playlist, YouTube Music playlist) and fetches pages through the shared OkHttp client. It follows
 * paginated JSON APIs under page caps and marks a playlist truncated when the last page is never
 * reached. startImport runs one import job on the IO dispatcher and reports through playlistFlow,
 * which publishProgress and importSpotifyProfile also update. resolveSources matches imported
 * tracks to local tracks and hands each playlist to savePlaylist, which records the source link in
 * originStore so a later import of the same link merges into the same playlist.
 */
package app.core

import android.net.Uri
import app.aether.AetherApp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * context supplies filesDir for originStore and the contentResolver used by writeToUri.
 * Implementing QueryService lets a pasted link arrive through fetch and start the same import run.
 */
class PlaylistImporter(
    @JvmField val context: AetherApp,
    private val scope: CoroutineScope,
    @JvmField val api: LibraryRepository,
    private val settings: SourceRepository,
    private val playlistCache: LocalMediaSource,
    private val httpClient: OkHttpClient,
    @JvmField val network: FileStore,
    private val metadataSource: MetadataCache,
) : QueryService {
    /**
     * Maps local playlist ids to the source links they were imported from, kept in a text file
     * under the app's files directory. It is read and changed only through transact or record, as
     * savePlaylist, findPlaylistId and recordOrigin do.
     */
    val originStore = TaskQueue(File(context.filesDir, "playlist-origins.txt"))
    /**
     * Starts idle. startImport sets a message, progress and messages replace it during a run, and
     * the finally block in startImport decides what remains afterwards.
     */
    @JvmField val playlistFlow = MutableStateFlow<PlaylistImportState>(ImportIdle)
    /**
     * The import currently running. startImport refuses to start another while this one is active.
     */
    @JvmField var job: Job? = null
    @JvmField var lookupState: PlaylistImportState? = null
    /**
     * Read-only view of playlistFlow for observers.
     */
    val playlistState = playlistFlow.asStateFlow()
    @JvmField val requestCount = AtomicInteger(0)

    companion object {
        // Fallback scan used on a short link's HTML. It matches only an id of exactly 22 letters
        // or digits.
        val SPOTIFY_PLAYLIST_URL = Regex("open\\.spotify\\.com/playlist/[A-Za-z0-9]{22}")
        // Matches a profile link whose user part is any run of letters, digits, dot, underscore,
        // percent or hyphen.
        val SPOTIFY_USER_URL = Regex("open\\.spotify\\.com/user/[A-Za-z0-9._%-]+")
        // Matches runs of backslash, slash, colon, star, question mark, double quote, angle
        // brackets, pipe and control characters.
        @JvmField val FILE_NAME_UNSAFE = Regex("[\\\\/:*?\"<>|\\p{Cntrl}]+")

        // Gives up on bodies larger than 8 MiB.
        fun readBytesCapped(inputStream: InputStream): ByteArray? {
            // The whole body is collected in memory. The stream is neither closed nor reset here,
            // so the caller keeps ownership of it.
            val output = ByteArrayOutputStream()
            // Reads in chunks of up to 32 KiB.
            val buffer = ByteArray(32_768)
            var totalBytes = 0
            while (true) {
                val bytesRead = inputStream.read(buffer)
                // read returns -1 at end of stream. An empty body therefore yields an empty array,
                // not null.
                if (bytesRead < 0) return output.toByteArray()
                totalBytes += bytesRead
                // The limit is checked after counting but before writing. A body of exactly
                // 8,388,608 bytes is returned whole; one byte more returns null.
                if (totalBytes > 8_388_608) return null
                output.write(buffer, 0, bytesRead)
            }
        }
    }

    fun startImport(input: String, task: suspend () -> Any?) {
        val currentJob = job
        // A second call while the first job runs is silently dropped, and its task is never
        // invoked.
        if (currentJob != null && currentJob.isActive) return
        // The raw input is shown as the first message until the task publishes something else.
        playlistFlow.value = ImportMessage(input)
        // The job runs in the injected scope on the IO dispatcher. Cancelling the scope or the job
        // cancels the task, and the finally block still runs. The task's return value is
        // discarded; it reports only through playlistFlow.
        job = scope.launch(Dispatchers.IO) {
            try {
                task()
            } finally {
                // A finished import's result (ImportComplete or ImportError) stays shown until it is
                // dismissed; only an import that ended without one goes back to idle.
                playlistFlow.update { if (it is ImportComplete || it is ImportError) it else ImportIdle }
            }
        }
    }

    // Keeps the furthest progress already shown for the same playlist.
    fun publishProgress(total: Int, label: String, index: Int, count: Int, resolved: Int) {
        // Example: the flow holds progress for playlist 2 with done 40. A late report for index 2
        // with resolved 35 keeps the 40. A report with resolved 41, or for index 3, replaces it.
        // Any non-progress state is always replaced.
        playlistFlow.update { current ->
            if (current is ImportProgress && current.playlistIndex == index && current.done >= resolved) {
                current
            } else {
                ImportProgress(index, count, resolved, total, label)
            }
        }
    }

    /**
     * Playlists are processed one after another, while the tracks inside one playlist are matched
     * concurrently. Each playlist's ImportOutcome is appended to outcomes in playlist order. Liked
     * tracks are matched last and added to the liked list. onDone receives the count returned by
     * addLikedTracks and the display names of liked tracks that found no match.
     */
    suspend fun resolveSources(
        importedLibrary: ImportedLibrary,
        outcomes: ArrayList<ImportOutcome>,
        onDone: (Int, List<String>) -> Unit,
    ) {
        // The host looks up local tracks by id through findLocalTrack. The filter accepts only
        // source ids present in settings.sourcesById.
        val matcher = MetadataResolver(
            settings.mainSource,
            playlistCache,
            ResolverHost { id -> findLocalTrack(id) },
            ResultFilter { sourceId -> settings.sourcesById.containsKey(sourceId) },
            OwnerAction(this, 0),
        )
        // Denominator for progress. Example: playlists of 30 and 20 tracks plus 10 liked tracks
        // give 60.
        val maxTotal = importedLibrary.playlists.sumOf { it.tracks.size } + importedLibrary.liked.size
        // Shared by every async match block across all playlists, so increments must be atomic.
        val resolvedGlobally = AtomicInteger(0)
        importedLibrary.playlists.forEachIndexed { listIndex, playlist ->
            publishProgress(maxTotal, playlist.name, listIndex + 1, importedLibrary.playlists.size, resolvedGlobally.get())
            // coroutineScope waits for every match in this playlist. One failure cancels the
            // others and propagates. awaitAll keeps results in the same order as playlist.tracks,
            // which savePlaylist relies on when it zips the two lists.
            val matches = coroutineScope {
                playlist.tracks.map { track ->
                    async {
                        matcher.fetchWithCache(track).also {
                            // Runs after every match, whether it found a track or returned null.
                            ProgressReporter(playlist, listIndex, importedLibrary, resolvedGlobally, this@PlaylistImporter, maxTotal).invoke()
                        }
                    }
                }.awaitAll()
            }
            // NonCancellable lets a save that has started finish even if the import is cancelled
            // meanwhile. The cancellation then takes effect at the next suspension point outside
            // it.
            outcomes.add(withContext(NonCancellable) { savePlaylist(playlist, matches) })
        }
        // With no liked tracks, the method returns here and onDone is never called.
        if (importedLibrary.liked.isEmpty()) return
        val looseMatches = coroutineScope {
            importedLibrary.liked.map { track ->
                async { matcher.fetchWithCache(track).also { resolvedGlobally.incrementAndGet() } }
            }.awaitAll()
        }
        // Only matched tracks are passed on. The saved count comes from the repository.
        val completedCount = withContext(NonCancellable) { api.addLikedTracks(looseMatches.filterNotNull()) }
        // Pairs each liked item with its match by position, relying on awaitAll preserving order.
        val unmatched = importedLibrary.liked.zip(looseMatches)
            .filter { it.second == null }
            .map { it.first.displayName() }
        onDone(completedCount, unmatched)
    }

    /** Brings in the playlists of a pasted link (TaskRunner's link import) through the import's run (ImportTask kind 7). */
    override suspend fun fetch(query: String) {
        ImportTask({ resolveUrl(query) }, this).invoke(null)
    }

    /**
     * Extends a playlist scraped from an Apple Music page by paging through the catalog API. The
     * bearer token is the first group of TOKEN_REGEX. The first page URL is the first "href" in
     * the embedded server data that contains the playlist id. If either is missing, the base
     * playlist is returned unchanged.
     */
    suspend fun fetchAppleTracks(base: ImportedPlaylist, playlistId: String, htmlBody: String): ImportedPlaylist {
        val token = AppleMusicPages.TOKEN_REGEX.find(htmlBody)
            ?.groupValues?.get(1)
            ?.takeUnless { it.isBlank() } ?: return base
        var url: String = AppleMusicPages.extract(htmlBody, AppleMusicPages.SERVER_DATA_REGEX)
            ?.let { AppleMusicPages.parseJson(it) }
            ?.let { root ->
                var href: String? = null
                AppleMusicPages.walk(root) { node ->
                    if (href == null && node is JsonObject) {
                        val candidate = AppleMusicPages.string(node, "href")
                        if (candidate != null && candidate.contains(playlistId)) href = candidate
                    }
                }
                href
            }
            ?.let { urlPath ->
                when {
                    urlPath.startsWith("http", ignoreCase = true) -> urlPath
                    urlPath.startsWith("/") -> "https://amp-api.music.apple.com$urlPath"
                    else -> "https://amp-api.music.apple.com/$urlPath"
                }
            } ?: return base
        // out starts with the tracks already scraped. seen holds their references, so API items
        // repeating them are skipped. Items without a reference are always added.
        val out = base.tracks.toMutableList()
        val seen = base.tracks.mapNotNullTo(HashSet()) { it.reference }
        var pages = 0
        var finalPageReached = false
        // At most 500 requests are made. The counter increments before the comparison, so the
        // 501st check fails.
        while (pages++ < 500) {
            // A failed request or an oversized body ends paging with finalPageReached still false,
            // so the result is marked truncated.
            val body = fetchJson(url, "Bearer $token", "https://music.apple.com") ?: break
            val payload = AppleMusicPages.parseJson(body) as? JsonObject
            // An unparseable body becomes an empty page with no next link. That page counts as the
            // final page.
            val page = if (payload == null) {
                ImportTrackPage(emptyList(), null)
            } else {
                val tracks = payload["data"] as? JsonArray ?: emptyList<JsonElement>()
                val items = ArrayList<ImportItem>(tracks.size)
                for (jsonElement in tracks) {
                    val trackElement = jsonElement as? JsonObject ?: continue
                    val attrsNode = trackElement["attributes"] as? JsonObject ?: continue
                    // A name is required and capped at 300 characters. Entries without attributes
                    // or a name are skipped.
                    val track = TextUtils2.truncate(300, AppleMusicPages.string(attrsNode, "name")) ?: continue
                    val artistNames = TrackInfoParser.toArtistList(AppleMusicPages.string(attrsNode, "artistName"))
                    val albumName = AppleMusicPages.string(attrsNode, "albumName")
                        ?.let { TextUtils2.truncate(300, it.removeSuffix(" - Single").removeSuffix(" - EP")) }
                    // Missing, non-numeric or non-positive durations become null.
                    val durationMs = (attrsNode["durationInMillis"] as? JsonPrimitive)?.longOrNull?.takeIf { it > 0L }
                    // true when the rating is "explicit" in any case, false for any other rating,
                    // and null when no rating is given.
                    val explicit = AppleMusicPages.string(attrsNode, "contentRating")?.equals("explicit", ignoreCase = true)
                    // The catalog id is preferred, with the track url as a fallback. This
                    // reference is the key used for deduplication.
                    val stableId = AppleMusicPages.string(trackElement, "id") ?: AppleMusicPages.string(attrsNode, "url")
                    items += ImportItem(track, artistNames, albumName, durationMs, explicit, null, null, null, stableId, false, false)
                }
                val nextPath = AppleMusicPages.string(payload, "next")
                    ?.takeUnless { it.isBlank() }
                    ?.let { raw ->
                        when {
                            raw.startsWith("http", ignoreCase = true) -> raw
                            raw.startsWith("/") -> "https://amp-api.music.apple.com$raw"
                            else -> "https://amp-api.music.apple.com/$raw"
                        }
                    }
                ImportTrackPage(items, nextPath)
            }
            for (item in page.tracks) {
                val id = item.reference
                if (id != null && !seen.add(id)) continue
                out.add(item)
            }
            // A next link equal to the current URL counts as the end, so the same page is never
            // fetched twice in a row.
            val next = page.next?.takeUnless { it == url }
            if (next == null) {
                finalPageReached = true
                break
            }
            url = next
        }
        // If nothing was added and the last page was never reached, the original object is
        // returned. Otherwise, for example, a 100-track base plus 150 API tracks ending on a final
        // page gives 250 tracks with truncated false.
        if (out.size == base.tracks.size && !finalPageReached) return base
        return base.copy(tracks = out, truncated = !finalPageReached)
    }

    /**
     * The token comes from the page HTML, or else from the web-player token endpoint. Without a
     * token, the base playlist is returned unchanged.
     */
    suspend fun fetchSpotifyTracks(base: ImportedPlaylist, specifier: ResourceKey, htmlBody: String): ImportedPlaylist {
        val token = SpotifyLinks.extractAccessToken(htmlBody)
            ?: fetchJson("https://open.spotify.com/get_access_token?reason=transport&productType=web_player")
                ?.let { SpotifyLinks.parseAccessToken(it) }
            ?: return base
        val out = base.tracks.toMutableList()
        val seen = base.tracks.mapNotNullTo(HashSet()) { it.reference }
        val type = specifier.resourceType
        // Paging starts after the tracks already present. Example: a playlist with 100 scraped
        // tracks requests "/v1/playlists/{id}/tracks?offset=100&limit=100". Albums use a limit of
        // 50 instead.
        var url: String? = "https://api.spotify.com/v1/${type}s/${specifier.resourceId}/tracks?offset=${base.tracks.size}&limit=${
            if (type == "album") 50 else 100
        }"
        var pages = 0
        var finalPageReached = false
        // The loop ends when no next link remains, after 500 pages, or on a failed request.
        while (url != null && pages++ < 500) {
            val body = fetchJson(url, "Bearer $token") ?: break
            val isAlbum = specifier.resourceType == "album"
            val payload = SpotifyLinks.parseJson(body) as? JsonObject
            val page = if (payload == null) {
                ImportTrackPage(emptyList(), null)
            } else {
                val tracks = payload["items"] as? JsonArray ?: emptyList<JsonElement>()
                val items = ArrayList<ImportItem>(tracks.size)
                for (jsonElement in tracks) {
                    var trackElement = jsonElement as? JsonObject ?: continue
                    // Playlist entries wrap the track; album entries are the track.
                    if (!isAlbum) trackElement = trackElement["track"] as? JsonObject ?: continue
                    // Local-file entries are always skipped.
                    val local = (trackElement["is_local"] as? JsonPrimitive)?.booleanOrNull == true
                    if (local) continue
                    // The "uri" field is preferred. Otherwise an "id" is turned into
                    // "spotify:track:{id}". Entries with neither are skipped.
                    val mediaUri = SpotifyLinks.getStringField(trackElement, "uri")
                        ?: SpotifyLinks.getStringField(trackElement, "id")?.let { id -> "spotify:track:$id" }
                        ?: continue
                    // Any uri that does not start with spotify:track: is dropped.
                    if (!mediaUri.startsWith("spotify:track:")) continue
                    val title = SpotifyLinks.cleanTitle(SpotifyLinks.getStringField(trackElement, "name")) ?: continue
                    val artistNames = (trackElement["artists"] as? JsonArray ?: emptyList<JsonElement>()).mapNotNull { artist ->
                        SpotifyLinks.cleanTitle((artist as? JsonObject)?.let { SpotifyLinks.getStringField(it, "name") })
                    }
                    // Album track entries carry no album object, so the album name stays null for
                    // album imports.
                    val albumName = if (isAlbum) {
                        null
                    } else {
                        SpotifyLinks.cleanTitle((trackElement["album"] as? JsonObject)?.let { SpotifyLinks.getStringField(it, "name") })
                    }
                    val durationMs = (trackElement["duration_ms"] as? JsonPrimitive)?.longOrNull?.takeIf { it > 0L }
                    val explicit = (trackElement["explicit"] as? JsonPrimitive)?.booleanOrNull
                    items += ImportItem(title, artistNames, albumName, durationMs, explicit, null, null, null, mediaUri, false, false)
                }
                val next = SpotifyLinks.getStringField(payload, "next")?.takeIf { it.startsWith("https://", ignoreCase = true) }
                ImportTrackPage(items, next)
            }
            for (item in page.tracks) {
                val id = item.reference
                if (id != null && !seen.add(id)) continue
                out.add(item)
            }
            val next = page.next?.takeUnless { it == url }
            url = next
            // Reaching a page with no usable next link is what marks the import complete.
            if (next == null) finalPageReached = true
        }
        // If nothing was added and the end was not reached, the base playlist is returned as is.
        // Otherwise truncated reflects whether paging stopped early.
        if (out.size == base.tracks.size && !finalPageReached) return base
        return base.copy(tracks = out, truncated = !finalPageReached)
    }

    /**
     * Fetches a page and maps it to one of three outcomes. 404 gives PageMissing. Any other
     * non-success status, an IOException or a body over the cap gives PageUnreachable. Success
     * gives the UTF-8 body together with the URL of the final request after redirects, which
     * resolveUrl uses to expand short links.
     */
    suspend fun fetchUrl(url: String): PageResult = withContext(Dispatchers.IO) {
        try {
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                when {
                    response.code == 404 -> PageMissing
                    !response.isSuccessful -> PageUnreachable
                    else -> {
                        val body = response.body?.byteStream()?.let { readBytesCapped(it) }
                        if (body == null) {
                            PageUnreachable
                        } else {
                            PageLoaded(String(body, Charsets.UTF_8), response.request.url.toString())
                        }
                    }
                }
            }
        } catch (error: IOException) {
            PageUnreachable
        }
    }

    /**
     * Returns null on a non-success status, an IOException or an oversized body. The optional
     * Authorization and Origin headers are added only when given. The early returns sit inside
     * use, so the response is still closed.
     */
    private suspend fun fetchJson(url: String, auth: String? = null, origin: String? = null): String? =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).apply {
                if (auth != null) header("Authorization", auth)
                if (origin != null) header("Origin", origin)
            }.build()
            try {
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@withContext null
                    val body = response.body?.byteStream()?.let { readBytesCapped(it) } ?: return@withContext null
                    String(body, Charsets.UTF_8)
                }
            } catch (error: IOException) {
                null
            }
        }

    /**
     * Names match after trimming and ignoring case, so " Rock" finds "rock". A folder is created
     * only when none matches.
     */
    suspend fun findCachedId(name: String): Long {
        val cached = api.folders.first().firstOrNull { it.name.trim().equals(name.trim(), ignoreCase = true) }
        if (cached != null) return cached.id
        return api.createFolder(name)
    }

    /**
     * Applies only to source URLs starting with "spotify". Among the given (id, title) pairs with
     * the same trimmed, case-insensitive title, it returns the first id whose recorded origins
     * include a Spotify link, or null. Each candidate is checked in its own transact.
     */
    suspend fun findPlaylistId(trackLookupUrl: ImportedPlaylist, cachedPlaylists: ArrayList<Pair<Long, String>>): Long? {
        if (!trackLookupUrl.sourceUrl.startsWith("spotify")) return null
        val active = cachedPlaylists.filter { v -> v.second.trim().equals(trackLookupUrl.name.trim(), ignoreCase = true) }
        return active.firstOrNull { v ->
            originStore.transact { origins -> origins[v.first].orEmpty() }.any { it.startsWith("spotify") }
        }?.first
    }

    /**
     * The origin is the first link recorded for the playlist, or null. The folder name is null
     * when folderId is null or no folder has that id.
     */
    suspend fun recordOrigin(
        playlistId: Long,
        name: String,
        description: String?,
        folderId: Long?,
        items: ArrayList<ImportItem>,
    ): PlaylistExport {
        val folderName = folderId?.let { id -> api.folders.first().firstOrNull { it.id == id }?.name }
        val origin = originStore.transact { origins -> origins[playlistId]?.firstOrNull() }
        return PlaylistExport(origin, name, description, folderName, items)
    }

    suspend fun findLocalTrack(id: String): Track? {
        // The index is scanned at most once lazily, only while it hasn't loaded and scanning is
        // allowed.
        if (playlistCache.tracks.value == null && playlistCache.canScan()) {
            playlistCache.reloadLibrary()
        }
        // Returns null when the index is still unloaded, for example because scanning is not
        // allowed.
        val entries = playlistCache.tracks.value as List<Track>? ?: return null
        // A linear scan that returns the first track with an equal id.
        return entries.firstOrNull { it.trackId == id }
    }

    /**
     * Checks link kinds in a fixed order: Spotify short link expansion, Spotify profile, Spotify
     * playlist or album, Apple Music playlist, then YouTube Music playlist. The first kind that
     * matches returns its result. Any other input gets a message naming the service the host seems
     * to belong to.
     */
    suspend fun resolveUrl(input: String): ImportParseResult {
        var url = input.trim()
        if (SpotifyLinks.isSpotifyShortLink(url)) {
            // The short link is fetched so its redirects resolve. page.url is the final address.
            val page = fetchUrl(url) as? PageLoaded ?: return ParseFailure2("AETHER couldn't reach Spotify.")
            var target = page.url
            // If the final address is neither a resource nor a user link, the page body is
            // searched for the first playlist link, then for a user link. If neither is found, the
            // final address is kept and falls through to the messages at the end.
            if (SpotifyLinks.parseSpotifyLink(target) == null && SpotifyLinks.parseUserId(target) == null) {
                val playlistMatch = SPOTIFY_PLAYLIST_URL.find(page.body)
                if (playlistMatch != null) {
                    target = "https://${playlistMatch.value}"
                } else {
                    val userMatch = SPOTIFY_USER_URL.find(page.body)
                    if (userMatch != null) target = "https://${userMatch.value}"
                }
            }
            url = target
        }

        val spotifyUser = SpotifyLinks.parseUserId(url)
        // Profiles are checked before single resources.
        if (spotifyUser != null) return importSpotifyProfile(spotifyUser)

        val resource = SpotifyLinks.parseSpotifyLink(url)
        if (resource != null) {
            // The embed page is fetched first. A 404 there gets the message pointing to Spotify's
            // data download.
            val page = when (val result = fetchUrl(SpotifyLinks.embedUrl(resource))) {
                is PageLoaded -> result
                PageMissing -> return ParseFailure2(
                    "Spotify has no public ${resource.resourceType} at that link. A private one can come in Spotify's data download."
                )
                PageUnreachable -> return ParseFailure2("AETHER couldn't reach Spotify.")
            }
            val parsed = SpotifyLinks.resolvePlaylist(page.body, resource.resourceId, resource.resourceType)
            if (parsed !is ParseSuccess) return parsed
            val playlist = parsed.library.playlists.firstOrNull()
            // API paging is skipped when the embed is not truncated and holds fewer than one full
            // page. Example: a 37-track playlist returns as is, while exactly 100 playlist tracks,
            // or 50 album tracks, go through fetchSpotifyTracks.
            if (playlist == null ||
                !playlist.truncated && playlist.tracks.size < (if (resource.resourceType == "album") 50 else 100)
            ) {
                return parsed
            }
            val full = fetchSpotifyTracks(playlist, resource, page.body)
            // The fully paged playlist replaces the scraped one in the parsed library.
            return ParseSuccess(ImportedLibrary.withPlaylists(parsed.library, listOf(full)))
        }

        // A malformed URI becomes null. A link counts as Apple Music only with an http(s) scheme,
        // one of the two hosts and a "playlist" path segment. The id is the last segment matching
        // ID_REGEX.
        val appleUri = runCatching { URI(url.trim()) }.getOrNull()
        var applePlaylistId: String? = null
        if (appleUri != null) {
            val scheme = appleUri.scheme?.lowercase(Locale.ROOT)
            if (setOf("http", "https").contains(scheme)) {
                val host = appleUri.host?.lowercase(Locale.ROOT)
                if (host == "music.apple.com" || host == "itunes.apple.com") {
                    val segments = (appleUri.path ?: "").split('/').filter { it.isNotEmpty() }
                    if ("playlist" in segments) {
                        applePlaylistId = segments.lastOrNull { AppleMusicPages.ID_REGEX.matches(it) }
                    }
                }
            }
        }
        if (applePlaylistId != null) {
            val page = when (val result = fetchUrl(url)) {
                is PageLoaded -> result
                PageMissing -> return ParseFailure2("Apple Music has no public playlist at that link.")
                PageUnreachable -> return ParseFailure2("AETHER couldn't reach Apple Music.")
            }
            val htmlBody = page.body
            val root = AppleMusicPages.extract(htmlBody, AppleMusicPages.SERVER_DATA_REGEX)
                ?.let { AppleMusicPages.parseJson(it) }
            var title: String? = null
            var trackCount: Int? = null
            val tracks = ArrayList<ImportItem>()
            val seen = HashSet<String>()
            if (root != null) {
                // Every JSON object is visited. Objects with both a title and an artistName become
                // tracks, deduplicated by id, though objects without an id are always added. The
                // first object with a title but no artist names the playlist. The first trackCount
                // found becomes the expected count.
                AppleMusicPages.walk(root) { node ->
                    val item = node as? JsonObject ?: return@walk
                    val name = TextUtils2.truncate(300, AppleMusicPages.string(item, "title"))
                    val artistName = AppleMusicPages.string(item, "artistName")
                    if (name != null && artistName != null) {
                        val id = AppleMusicPages.string(item, "id")
                        if (id == null || seen.add(id)) {
                            tracks += ImportItem(name, TrackInfoParser.toArtistList(artistName), null, null, null, null, null, null, id, false, false)
                        }
                    } else if (title == null && name != null) {
                        title = name
                    }
                    if (trackCount == null) trackCount = (item["trackCount"] as? JsonPrimitive)?.intOrNull
                }
            }
            if (tracks.isEmpty()) {
                // Falls back to the page's schema.org description.
                val schema = AppleMusicPages.extract(htmlBody, AppleMusicPages.SCHEMA_REGEX)
                    ?.let { AppleMusicPages.parseJson(it) } as? JsonObject
                title = title ?: TextUtils2.truncate(300, schema?.let { AppleMusicPages.string(it, "name") })
                trackCount = trackCount ?: (schema?.get("numTracks") as? JsonPrimitive)?.intOrNull
                val entries = schema?.get("track") as? JsonArray ?: emptyList<JsonElement>()
                for (element in entries) {
                    val entry = element as? JsonObject ?: continue
                    val name = TextUtils2.truncate(300, AppleMusicPages.string(entry, "name")) ?: continue
                    val durationMs = AppleMusicPages.string(entry, "duration")?.let { raw ->
                        val match = AppleMusicPages.DURATION_REGEX.matchEntire(raw.trim())
                        if (match == null) {
                            null
                        } else {
                            // Groups 1 to 3 are taken as hours, minutes and seconds. Example: "1",
                            // "2" and "3.5" give 3600 + 120 + 3 = 3723 s, so 3,723,000 ms.
                            // Fractional seconds are dropped, and a zero total becomes null.
                            val hours = (match.groupValues[1].toLongOrNull() ?: 0L) * 3600L
                            val minutes = (match.groupValues[2].toLongOrNull() ?: 0L) * 60L + hours
                            val seconds = minutes + (match.groupValues[3].toDoubleOrNull() ?: 0.0).toLong()
                            seconds.takeIf { it > 0L }?.let { it * 1000L }
                        }
                    }
                    tracks += ImportItem(name, emptyList<String>(), null, durationMs, null, null, null, null, AppleMusicPages.string(entry, "url"), false, false)
                }
            }
            val parsed: ImportParseResult = if (tracks.isEmpty()) {
                ParseFailure2("Apple Music didn't share this playlist. Is it public?")
            } else {
                val expected = trackCount
                // Example: 100 scraped tracks against a trackCount of 250 marks the playlist
                // truncated. With no trackCount, it is never truncated.
                val truncated = expected != null && tracks.size < expected
                val playlist = ImportedPlaylist(
                    title ?: "Apple Music playlist",
                    tracks,
                    "apple:$applePlaylistId",
                    truncated = truncated,
                )
                ParseSuccess(ImportedLibrary(ImportSource.APPLE_LINK, listOf(playlist), emptyList()))
            }
            if (parsed !is ParseSuccess) return parsed
            var playlist = parsed.library.playlists.firstOrNull() ?: return parsed
            // Only truncated playlists are paged. The HTML already fetched is reused for the token
            // and the API path.
            if (playlist.truncated) {
                playlist = fetchAppleTracks(playlist, applePlaylistId, htmlBody)
            }
            return ParseSuccess(ImportedLibrary.withPlaylists(parsed.library, listOf(playlist)))
        }

        val youTubeId: String? = run {
            val link = url.trim().takeIf { it.isNotEmpty() } ?: return@run null
            // The "ytm:" form accepts ids starting with PL, VL, OLAK or RDCLAK and strips a
            // leading VL, so "ytm:VLPLabc" gives "PLabc". Any other "ytm:" id returns null without
            // trying the URL form.
            if (link.startsWith("ytm:")) {
                val id = link.removePrefix("ytm:")
                return@run if (id.startsWith("PL") || id.startsWith("VL") || id.startsWith("OLAK") || id.startsWith("RDCLAK")) {
                    id.removePrefix("VL")
                } else {
                    null
                }
            }
            val parsed = runCatching { URI(link) }.getOrNull() ?: return@run null
            val scheme = parsed.scheme?.lowercase(Locale.ROOT) ?: return@run null
            if (scheme != "https" && scheme != "http") return@run null
            val host = parsed.host?.lowercase(Locale.ROOT)?.removePrefix("www.")?.removePrefix("m.") ?: return@run null
            if (host != "youtube.com" && host != "music.youtube.com") return@run null
            val rawPath = parsed.rawPath ?: ""
            // A list parameter of 10 or more characters takes priority over a /browse/ path.
            val list = VideoIdParser.getQueryParam(parsed.rawQuery, "list")?.takeUnless { it.isBlank() || it.length < 10 }
            when {
                list != null -> list.removePrefix("VL")
                rawPath.startsWith("/browse/") -> {
                    val browseId = rawPath.removePrefix("/browse/").substringBefore('/')
                    if (browseId.startsWith("VL") || browseId.startsWith("OLAK") || browseId.startsWith("RDCLAK")) {
                        browseId.removePrefix("VL")
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
        if (youTubeId != null) {
            val youTube = settings.mainSource
            // The first page comes from the main source. A failure there ends the import with a
            // message.
            val first = youTube.getPlaylist("ytm:$youTubeId") as? Success<*>
                ?: return ParseFailure2("YouTube Music couldn't open that public playlist.")
            val content = first.value as PlaylistData
            val items = ArrayList(content.tracks)
            var continuation = content.continuation
            var pages = 0
            while (continuation != null && pages++ < 500) {
                // One retry per page before giving up.
                val next = youTube.getPlaylistContinuation(continuation) as? Success<*>
                    ?: youTube.getPlaylistContinuation(continuation) as? Success<*>
                    ?: break
                // A null page ends paging.
                val more = next.value as TrackPage? ?: break
                items.addAll(more.tracks)
                val current = continuation
                // A repeated continuation token clears continuation. After a failure or the
                // 500-page cap, continuation stays set, and the playlist is later marked
                // truncated.
                continuation = more.continuation?.takeIf { it != current }
            }
            val tracks = items.map { track ->
                val source = track.trackId
                ImportItem(
                    track.title,
                    track.artists.map { it.name },
                    track.album?.name,
                    track.durationMs,
                    track.explicit,
                    null,
                    if (source.substringBefore(':') == "ytm") source.substringAfter(':') else null,
                    track,
                    if (source.substringBefore(':') == "ytm") {
                        "https://music.youtube.com/watch?v=" + source.substringAfter(':')
                    } else {
                        null
                    },
                    false,
                    false,
                )
            }
            if (tracks.isEmpty()) return ParseFailure2("YouTube Music found no songs in that playlist.")
            val headerTitle = content.playlist.title
            // A blank header title falls back to a fixed name.
            val name = if (headerTitle.isBlank()) "YouTube Music Playlist" else headerTitle
            val playlist = ImportedPlaylist(name, tracks, "youtube:$youTubeId", truncated = continuation != null)
            return ParseSuccess(ImportedLibrary(ImportSource.M3U, listOf(playlist), emptyList()))
        }

        // Spotify is checked first, then the Apple hosts, then the YouTube hosts including
        // youtu.be, and finally a generic hint.
        val message = if (SpotifyLinks.isSpotifyUrl(url)) {
            "That's a Spotify link, but not to a playlist, album, or profile."
        } else {
            val host = runCatching { URI(url.trim()).host?.lowercase(Locale.ROOT) }.getOrNull()
            if (host == "music.apple.com" || host == "itunes.apple.com") {
                "That's an Apple Music link, but not to a playlist."
            } else {
                val youTubeHost = runCatching {
                    URI(url.trim()).host?.lowercase(Locale.ROOT)?.removePrefix("www.")?.removePrefix("m.")
                }.getOrNull()
                if (youTubeHost == "youtube.com" || youTubeHost == "music.youtube.com" || youTubeHost == "youtu.be") {
                    "That's a YouTube link, but not to a public playlist."
                } else {
                    "Paste the link to a public Spotify playlist, album, or profile, or an Apple Music / YouTube Music playlist."
                }
            }
        }
        return ParseFailure2(message)
    }

    /**
     * Collects up to 50 playlist ids, first from the API and then from the profile HTML, and
     * resolves each one through resolveUrl. Playlists that fail to resolve are dropped. The import
     * fails only when no ids are found or no playlist resolves.
     */
    suspend fun importSpotifyProfile(payload: String): ImportParseResult {
        val profilePage = fetchUrl("https://open.spotify.com/user/" + URLEncoder.encode(payload, "UTF-8")) as? PageLoaded
        val profileHtml = profilePage?.body
        val token = profileHtml?.let { SpotifyLinks.extractAccessToken(it) }
            ?: fetchJson("https://open.spotify.com/get_access_token?reason=transport&productType=web_player")
                ?.let { SpotifyLinks.parseAccessToken(it) }
        // The ordered set drops duplicates and keeps first-seen order, so API ids come before ids
        // found in the HTML.
        val playlistIds = LinkedHashSet<String>()
        if (token != null) {
            var url: String? = "https://api.spotify.com/v1/users/" + URLEncoder.encode(payload, "UTF-8") +
                "/playlists?offset=0&limit=50"
            var pages = 0
            // Stops after 20 pages or once 50 ids are held. The last page can overshoot, for
            // example 45 + 50 = 95, and take(50) trims the excess later.
            while (url != null && pages++ < 20 && playlistIds.size < 50) {
                val body = fetchJson(url, "Bearer $token") ?: break
                val root = SpotifyLinks.parseJson(body) as? JsonObject
                val page = if (root == null) {
                    UserPlaylistsPage(emptyList(), null)
                } else {
                    val items = root["items"] as? JsonArray ?: emptyList<JsonElement>()
                    val found = ArrayList<String>(items.size)
                    for (element in items) {
                        val item = element as? JsonObject ?: continue
                        // An id is used only if it matches SpotifyLinks.emptyPattern. Otherwise it
                        // is cut from a spotify:playlist: uri and checked the same way.
                        val id = SpotifyLinks.getStringField(item, "id")?.takeIf { SpotifyLinks.emptyPattern.matches(it) }
                            ?: SpotifyLinks.getStringField(item, "uri")
                                ?.removePrefix("spotify:playlist:")
                                ?.takeIf { SpotifyLinks.emptyPattern.matches(it) }
                            ?: continue
                        if (!found.contains(id)) found.add(id)
                    }
                    val next = SpotifyLinks.getStringField(root, "next")?.takeIf { it.startsWith("https://", ignoreCase = true) }
                    UserPlaylistsPage(found, next)
                }
                playlistIds.addAll(page.playlistIds)
                val current = url
                url = page.nextUrl?.takeUnless { it == current }
            }
        }
        if (profileHtml != null) {
            // The profile page also lists playlists in its embedded data and links.
            val collected = LinkedHashSet<String>()
            val data = SpotifyLinks.nextDataPattern.find(profileHtml)?.groupValues?.get(1)
            if (data != null) {
                // Parsing is tried on the raw text first, then on an HTML-unescaped copy.
                val root = SpotifyLinks.parseJson(data) ?: SpotifyLinks.parseJson(SpotifyLinks.unescapeHtml(data))
                if (root != null) {
                    // Each object whose "uri" names a playlist adds its id (DispatchFunction4's kind 0).
                    SpotifyLinks.walkJson(root, DispatchFunction4(collected, 0))
                }
            }
            for (match in SpotifyLinks.playlistIdPattern.regex.findAll(profileHtml)) {
                val id = match.groupValues[1]
                // Ids found in the page's playlist links pass through the same pattern check.
                if (SpotifyLinks.emptyPattern.matches(id)) collected.add(id)
            }
            playlistIds.addAll(collected.toList())
        }
        val selected = playlistIds.take(50)
        if (selected.isEmpty()) {
            return ParseFailure2("No public playlists were found on that Spotify profile. Make sure the profile and playlists are public.")
        }
        // Replaces whatever the flow held with a count of the playlists about to be read.
        playlistFlow.value = ImportMessage("Reading ${selected.size} public playlists")
        val playlists = coroutineScope {
            // All selected ids are resolved at once, each through the full single-playlist path
            // including paging. Results keep the order of selected.
            selected.map { id -> async { resolveUrl("https://open.spotify.com/playlist/$id") } }
                .awaitAll()
                .mapNotNull { (it as? ParseSuccess)?.library?.playlists?.firstOrNull() }
        }
        if (playlists.isEmpty()) return ParseFailure2("Spotify didn't share any public playlists from that profile.")
        return ParseSuccess(ImportedLibrary(ImportSource.SPOTIFY_LINK, playlists, emptyList()))
    }

    /**
     * Decides where one imported playlist goes and writes only the tracks it lacks. The target is,
     * in order: the playlist linked to the same source URL in originStore; for Spotify sources, a
     * same-titled playlist with a Spotify origin; a same-titled playlist already holding every
     * incoming track; otherwise a new playlist with a free name.
     */
    suspend fun savePlaylist(request: ImportedPlaylist, targets: List<Track?>): ImportOutcome {
        val incoming = TrackDiff.newTracks(emptyList(), targets.filterNotNull())
        // Zipping by position requires targets to be in the same order as request.tracks.
        val unmatched = request.tracks.zip(targets).filter { it.second == null }.map { it.first.displayName() }
        val existing = api.playlists.first()
        val existingIds = existing.mapTo(HashSet()) { it.playlistId }
        // Drops origins of playlists that no longer exist, so a deleted playlist is never chosen
        // through its old link.
        originStore.transact { origins -> origins.keys.retainAll(existingIds) }
        val linkedId = originStore.transact { origins ->
            origins.entries.firstOrNull { request.sourceUrl in it.value }?.key
        } ?: findPlaylistId(request, existing.mapTo(ArrayList()) { it.playlistId to it.title })
        // Only the linked playlist and same-titled playlists have their tracks loaded. All others
        // get empty track lists, since they are never compared.
        val candidateIds = existing
            .filter { linkedId != null && it.playlistId == linkedId || it.title.trim().equals(request.name.trim(), ignoreCase = true) }
            .mapTo(HashSet()) { it.playlistId }
        val snapshots = existing.map { record ->
            val tracks = if (record.playlistId in candidateIds) {
                api.observePlaylist(record.playlistId).first()
            } else {
                emptyList()
            }
            ExistingItem(record.playlistId, record.title, tracks)
        }

        // The linked id is used only when it is among the current playlists.
        val target: PlaylistTarget = if (linkedId != null && snapshots.any { it.id == linkedId }) {
            ExistingPlaylist(linkedId)
        } else {
            var name = request.name.trim()
            if (name.isEmpty()) name = "Imported playlist"
            val sameName = snapshots.filter { it.title.trim().equals(name, ignoreCase = true) }
            // Reuse a same-named playlist that already holds every incoming track.
            val match = sameName.firstOrNull { snapshot ->
                incoming.isNotEmpty() && TrackDiff.newTracks(snapshot.tracks, incoming).isEmpty()
            }
            if (match != null) {
                ExistingPlaylist(match.id)
            } else {
                // Example: if "Mix" and "Mix 2" are both taken, the new playlist is named "Mix 3".
                // Comparison is case-insensitive.
                val taken = snapshots.map { it.title }.mapTo(HashSet()) { it.trim().lowercase(Locale.ROOT) }
                if (name.trim().lowercase(Locale.ROOT) in taken) {
                    var suffix = 2
                    while ("$name $suffix".lowercase(Locale.ROOT) in taken) suffix++
                    name = "$name $suffix"
                }
                NewPlaylist(name)
            }
        }

        return when (target) {
            is ExistingPlaylist -> {
                val snapshot = snapshots.first { it.id == target.id }
                val added = TrackDiff.newTracks(snapshot.tracks, incoming)
                // Only missing tracks are appended. The rest are reported as already present.
                if (added.isNotEmpty()) api.addTracksToPlaylist(target.id, added)
                // Records the source link for this playlist, so the next import of the same link
                // finds it.
                originStore.record(request.sourceUrl, target.id)
                ImportOutcome(snapshot.title, target.id, added.size, incoming.size - added.size, unmatched, false, request.truncated)
            }
            is NewPlaylist -> {
                if (incoming.isEmpty()) {
                    // With no matched tracks, no playlist is created and no origin is recorded, so
                    // the outcome carries a null id.
                    return ImportOutcome(target.name, null, 0, 0, unmatched, false, request.truncated)
                }
                // The folder is found by name or created.
                val folderId = request.folderName?.let { findCachedId(it) }
                val playlistId = api.createPlaylist(target.name, request.description, folderId, incoming)
                originStore.record(request.sourceUrl, playlistId)
                ImportOutcome(target.name, playlistId, incoming.size, 0, unmatched, true, request.truncated)
            }
        }
    }

    /**
     * Tries "wt" (write and truncate) first, then "w". The first mode that opens a stream and
     * writes returns true. A null stream or any exception counts as failure for that mode.
     */
    fun writeToUri(uri: Uri, content: String): Boolean {
        val bytes = content.toByteArray(Charsets.UTF_8)
        return listOf("wt", "w").any { mode ->
            runCatching {
                context.contentResolver.openOutputStream(uri, mode)?.use { output ->
                    output.write(bytes)
                    output.flush()
                } != null
            }.getOrDefault(false)
        }
    }
}
