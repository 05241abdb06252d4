/*
 * Adapts a music API client to the MediaSource interface under the source id "ytm". Most calls
 * follow one path: take the text after the first colon of an incoming id, call the matching method
 * on api, and convert the answer with ThumbnailMapper.mapResult and a toModel converter or mapper
 * object. Write operations first reject ids whose prefix is not "ytm" with
 * ErrorResult(UnavailableError), so no request is sent. Streams and suggestions are returned
 * straight from cache on Dispatchers.IO, and invalidate clears that object's maps, whose keys
 * begin with "videoId|". Multi-page data is gathered by following continuation tokens under page
 * caps, or through pageLoader.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YtmMusicRepository(
    val api: MusicRepository,
    val cache: InnerTubePlayerClient,
) : MediaSource {

    /**
     * The write methods compare id prefixes against the literal "ytm", not against this property.
     */
    override val id = "ytm"

    override val supportedTypes: Set<Capability> = setOf(
        Capability.HOME, Capability.EXPLORE, Capability.CHARTS, Capability.MOODS,
        Capability.SEARCH, Capability.ALBUMS, Capability.ARTISTS, Capability.PLAYLISTS,
        Capability.RADIO, Capability.LYRICS, Capability.STREAM,
    )

    /**
     * Built over the same api instance and used only by getFullPlaylist.
     */
    val pageLoader = TrackMatcher2(api)

    /**
     * substringAfter(':') returns the whole string when there is no colon, so "ytm:abc" becomes
     * "abc" and "abc" passes unchanged; toModel still receives the full prefixed id.
     */
    override suspend fun getAlbum(id: String): Marker4 =
        ThumbnailMapper.mapResult(api.getAlbum(id.substringAfter(':'))) { it.toModel(id) }

    override suspend fun removeFromPlaylist(playlistId: String, track: Track): Marker4 {
        if (playlistId.substringBefore(':') != "ytm" || track.trackId.substringBefore(':') != "ytm") {
            return ErrorResult(UnavailableError)
        }
        // "ytm:VLxyz" gives "xyz"; removePrefix strips "VL" only at the start.
        val ytPlaylistId = playlistId.substringAfter(':').removePrefix("VL")
        var setVideoId = track.context?.playlistItemId
        // For "LM" the lookup is skipped, so setVideoId can stay null.
        if (ytPlaylistId != "LM" && (setVideoId == null || setVideoId.isBlank())) {
            // The entry's setVideoId is needed for removal; look it up in the playlist, paging at most 12 times.
            val playlist = (api.getPlaylist(ytPlaylistId) as? ApiSuccess<LoadParams>)?.data
            // Entries are matched on the bare video id; when the track appears more than once, the
            // first match's playlistItemId is used.
            setVideoId = playlist?.items?.firstOrNull { it.key == track.trackId.substringAfter(':') }?.playlistItemId
            var continuation = playlist?.continuation
            var pages = 0
            // The post-increment lets pages take the values 0 to 11, so at most 12 continuation
            // fetches run. The loop also ends once an id is found, when there is no token, or when
            // a fetch fails (the break below).
            while ((setVideoId == null || setVideoId.isBlank()) && continuation != null && pages++ < 12) {
                val page = (api.getPlaylistContinuation(continuation) as? ApiSuccess<ContinuationPage<CacheKey2>>)?.data
                    ?: break
                setVideoId = page.items.firstOrNull { it.key == track.trackId.substringAfter(':') }?.playlistItemId
                // A token equal to the previous one becomes null, which ends the loop instead of
                // fetching the same page again.
                continuation = page.continuation?.takeIf { it != continuation }
            }
        }
        // setVideoId may still be null or blank here if no entry matched, and it is passed on as
        // is.
        return ThumbnailMapper.mapResult(
            api.removeFromPlaylist(ytPlaylistId, track.trackId.substringAfter(':'), setVideoId)
        ) { it.toModel() }
    }

    /**
     * The title and endpoint key/params are rewrapped into the API types, with no prefix handling.
     */
    override suspend fun getSectionItems(section: BrowseSection): Marker4 {
        val endpoint = section.endpoint
        return ThumbnailMapper.mapResult(
            api.getSectionItems(ApiBrowseSection(section.title, Destination(endpoint.key, endpoint.params)))
        ) { it.toModel() }
    }

    override suspend fun getPlaylist(id: String): Marker4 =
        ThumbnailMapper.mapResult(api.getPlaylist(id.substringAfter(':'))) { it.toModel(id) }

    override suspend fun browseCategory(endpoint: Destination2): Marker4 =
        ThumbnailMapper.mapResult(api.browseCategory(Destination(endpoint.key, endpoint.params))) { it.toModel() }

    /**
     * isSpecial is forwarded as the flag of api.setLike.
     */
    override suspend fun fetchPlaylistFlagged(id: String, isSpecial: Boolean): Marker4 {
        if (id.substringBefore(':') != "ytm") return ErrorResult(UnavailableError)
        return ThumbnailMapper.mapResult(api.setLike(id.substringAfter(':'), isSpecial)) { it.toModel() }
    }

    /**
     * The result from cache is returned directly, without mapResult.
     */
    override suspend fun getStream(id: String, quality: Int): Marker4 {
        val videoId = id.substringAfter(':')
        return withContext(Dispatchers.IO) { cache.resolveStream(videoId, quality) }
    }

    override suspend fun fetchBrowseSection(path: String, category: String): Marker4 {
        if (path.substringBefore(':') != "ytm") return ErrorResult(UnavailableError)
        return ThumbnailMapper.mapResult(api.browseSection(path.substringAfter(':'), category)) { it.toModel() }
    }

    /**
     * The mapper is a ContentActionBlock bound to the original id, not a lambda.
     */
    override suspend fun fetchArtist(id: String): Marker4 =
        ThumbnailMapper.mapResult(api.artist(id.toYtmKey()), ContentActionBlock(id, 20.toByte()))

    override suspend fun getPlaylistContinuation(token: String): Marker4 =
        ThumbnailMapper.mapResult(api.getPlaylistContinuation(token.toYtmKey())) { it.toModel() }

    override fun invalidate(videoId: TrackId) {
        val ytId = videoId.value.substringAfter(':')
        val clock = cache.clock
        // The format values are collected before the lines below delete these pending entries, so
        // this step must come first.
        val formats = cache.pendingCache.filterKeys { it.startsWith("$ytId|") }.values.toSet()
        if (formats.isNotEmpty()) {
            // Formats of dropped entries stay excluded for ten minutes.
            val cached = cache.excludedFormatCache[ytId]?.takeIf { clock() - it.second < 600_000L }?.first
            // An exclusion newer than ten minutes is merged with the new formats; an older one is
            // dropped. The timestamp resets to now in both cases. Example: {A} at 0 and {B} at
            // 300000 gives {A,B} stamped 300000; a new set at 1000000 replaces it.
            cache.excludedFormatCache[ytId] = ((cached ?: emptySet()) + formats) to clock()
        }
        // The "|" in the prefix stops "abc" from also matching keys like "abcd|…".
        cache.pendingCache.keys.removeAll { it.startsWith("$ytId|") }
        cache.sessionCache.keys.removeAll { it.startsWith("$ytId|") }
        cache.visitorIdCache.keys.removeAll { it.startsWith("$ytId|") }
    }

    override suspend fun addToPlaylist(playlistId: String, trackIds: ArrayList<TrackId>): Marker4 {
        if (playlistId.substringBefore(':') != "ytm") return ErrorResult(UnavailableError)
        // Track ids without the "ytm" prefix are dropped silently; if none remain, the call fails
        // before reaching the API.
        val videoIds = trackIds
            .filter { it.value.substringBefore(':') == "ytm" }
            .map { it.value.substringAfter(':') }
        if (videoIds.isEmpty()) return ErrorResult(UnavailableError)
        return ThumbnailMapper.mapResult(api.addToPlaylist(playlistId.substringAfter(':'), videoIds)) { it.toModel() }
    }

    override suspend fun fetchHome(): Marker4 =
        ThumbnailMapper.mapResult(api.home()) { it.toModel() }

    override suspend fun fetchHistory(): Marker4 =
        ThumbnailMapper.mapResult(api.history()) { it.toModel() }

    override suspend fun fetchSectionsPage(id: String, cookie: String?): Marker4 {
        // A non-null cookie selects the continuation call; otherwise the first page is requested
        // with an empty list.
        if (cookie != null) {
            return ThumbnailMapper.mapResult(api.sectionsPageContinuation(id, cookie.toYtmKey())) { it.toModel() }
        }
        return ThumbnailMapper.mapResult(api.sectionsPage(id, emptyList())) { it.toModel() }
    }

    override suspend fun fetchTrackInfo(id: String, session: SessionInfo?): Marker4 {
        // A null session stays null; otherwise its id and data are copied into an ApiSessionInfo.
        val apiSession = if (session != null) ApiSessionInfo(session.id, session.data) else null
        return ThumbnailMapper.mapResult(api.trackInfo(id, apiSession)) { it.toModel() }
    }

    override suspend fun fetchSuggestions(id: String, force: Boolean): Marker4 {
        val videoId = id.substringAfter(':')
        return withContext(Dispatchers.IO) { cache.suggestions(videoId, force) }
    }

    override suspend fun browse(endpoint: Destination2): Marker4 {
        val browseId = endpoint.key
        // The charts id is routed through fetchCharts(null), with no country. On success its
        // sections are rewrapped in a Feed titled "Charts"; any other result is returned as the
        // error.
        if (browseId == "FEmusic_charts") {
            val charts = fetchCharts(null)
            if (charts is Success<*>) {
                return Success(Feed((charts.value as Feed).sections, "Charts", null, null, null, 28))
            }
            return charts as ErrorResult
        }
        // Keys starting with "VL" go to getPlaylist whole, and the endpoint goes to toModel.
        if (browseId.startsWith("VL")) {
            return ThumbnailMapper.mapResult(api.getPlaylist(browseId)) { it.toModel(endpoint) }
        }
        return ThumbnailMapper.mapResult(api.browse(Destination(endpoint.key, endpoint.params))) { it.toModel() }
    }

    override suspend fun fetchCharts(country: String?): Marker4 =
        ThumbnailMapper.mapResult(api.charts(country)) { it.toModel() }

    override suspend fun fetchExplore(): Marker4 =
        ThumbnailMapper.mapResult(api.explore()) { it.toModel() }

    override suspend fun deletePlaylist(id: String): Marker4 {
        if (id.substringBefore(':') != "ytm") return ErrorResult(UnavailableError)
        return ThumbnailMapper.mapResult(api.deletePlaylist(id.substringAfter(':'))) { it.toModel() }
    }

    override suspend fun createPlaylist(title: String, trackIds: ArrayList<TrackId>): Marker4 {
        // Unlike addToPlaylist, there is no prefix check on the title side, and an empty list
        // after filtering still goes to the API.
        val videoIds = trackIds
            .filter { it.value.substringBefore(':') == "ytm" }
            .map { it.value.substringAfter(':') }
        return ThumbnailMapper.mapResult(api.createPlaylist(title, videoIds)) { it.toModel(title, videoIds) }
    }

    override suspend fun getFullPlaylist(id: String): Marker4 {
        // If the details request fails, that failure is mapped and returned; otherwise
        // pageLoader.loadAll gathers the remaining pages before mapping.
        val result = api.getPlaylistDetails(id.substringAfter(':'))
        val playlist = (result as? ApiSuccess<LoadParams>)?.data
            ?: return ThumbnailMapper.mapResult(result) { it.toModel(id) }
        val loaded = pageLoader.loadAll(playlist)
        return ThumbnailMapper.mapResult(ApiSuccess(loaded)) { it.toModel(id) }
    }

    override suspend fun getLibraryPlaylists(): Marker4 {
        val result = api.browseLibrary("FEmusic_liked_playlists")
        // A failed first page is mapped and returned. A failed later page only ends the loop,
        // keeping the items already collected.
        val firstPage = (result as? ApiSuccess<ContinuationPage<ItemRef>>)?.data
            ?: return ThumbnailMapper.mapResult(result) { it.toModel() }
        val items: MutableList<ItemRef> = ArrayList(firstPage.items)
        var continuation = firstPage.continuation
        var pages = 0
        // Follow continuations, at most 200 pages.
        while (continuation != null && pages++ < 200) {
            val page = (api.browseLibraryContinuation(continuation) as? ApiSuccess<ContinuationPage<ItemRef>>)?.data
                ?: break
            items += page.items
            continuation = page.continuation?.takeIf { it != continuation }
        }
        // Items that do not map to a ResourceRef are dropped, and duplicates by MediaId keep their
        // first occurrence.
        return Success(
            items.map { it.toMediaItem() }
                .filterIsInstance<ResourceRef>()
                .distinctBy { MediaId(it.id) }
        )
    }

    override suspend fun fetchMoods(): Marker4 =
        ThumbnailMapper.mapResult(api.moods()) { it.toModel() }

    override suspend fun related(track: Track): Marker4 {
        if (track.trackId.substringBefore(':') != "ytm") return ErrorResult(UnavailableError)
        val context = track.context
        // A context key from the track is reused with its params; without one, a request is built
        // from the video id alone.
        val request = if (context?.key != null) {
            WatchRequest(track.trackId.substringAfter(':'), context.key, context.params)
        } else {
            val videoId = track.trackId.substringAfter(':')
            WatchRequest(videoId, "RDAMVM$videoId", "wAEB")
        }
        return ThumbnailMapper.mapResult(api.getRadio(request)) { it.toModel() }
    }

    /**
     * browseId is passed to the API unchanged.
     */
    override suspend fun getLyrics(browseId: String): Marker4 =
        ThumbnailMapper.mapResult(api.getLyrics(browseId)) { it.toModel() }

    /** The API's search answer in the app's model (EntityMapper's search kind); a chosen filter's token goes along with the query. */
    override suspend fun search(query: String, filter: SearchFilter?): Marker4 =
        ThumbnailMapper.mapResult(api.search(query, listOfNotNull(filter?.param)), EntityMapper(20))

    /** The signed-in account's profile (SuspendWorker kind 2), mapped by EntityMapper's account kind (14). */
    suspend fun fetchAccount(): Marker4 = ThumbnailMapper.mapResult(api.accountInfo(), EntityMapper(14))
}
