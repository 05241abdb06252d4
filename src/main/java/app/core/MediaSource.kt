package app.core

/**
 * A content source tracks come from and stream through (the music API, an addon, the phone's
 * library). Its id is the prefix of its track ids ("ytm:abc" belongs to the source "ytm").
 */
interface MediaSource : Source {
    val id: String

    /**
     * Finds a playable stream for one of this source's track ids; prefetch when the stream is kept,
     * not played. Unless the source finds it another way, this is its getStream at the default quality.
     */
    suspend fun resolve(trackId: String, prefetch: Boolean): Outcome<*> =
        when (val answer = getStream(trackId, 0)) {
            is Outcome<*> -> answer
            is ErrorResult -> ErrorOutcome(answer.error)
            else -> ErrorOutcome(UnavailableError)
        }

    /** The link to the page the track leads to (its album's browse page), or the source's error when it names no album. */
    suspend fun load(track: Track): Outcome<Link> {
        val album = track.album?.takeIf { it.id != null } ?: return ErrorOutcome(UnavailableError)
        return Success(Link(album.name, Destination2(id, album.id, null), null, null))
    }

    /** The page a destination opens (PageLoader2's answer), or null when the source can't open it. */
    suspend fun resolve(destination: Destination2): LoadResult? = browse(destination) as? Success<*>

    /** Forgets what the source keeps for the track's stream, so the next request asks afresh. A source that keeps nothing does nothing. */
    fun invalidate(id: TrackId) {}

    /** Tracks related to the given one (its radio): the source's answer, or null when the source offers no radio. */
    suspend fun related(track: Track): Any? = null

    /** The track with this id as the source knows it, or null when the source can't look one up. */
    suspend fun fetchTrack(id: TrackId): Track? = null

    /** What this source offers (the screens and actions the app shows for it). */
    val supportedTypes: Set<Capability> get() = emptySet()

    // The calls below answer a Success with the app's model, or an ErrorResult; a source that
    // doesn't offer one answers ErrorResult(UnavailableError).

    /** An album page (AlbumData). */
    suspend fun getAlbum(id: String): Marker4 = unavailable()

    /** Removes the track from the account playlist. */
    suspend fun removeFromPlaylist(playlistId: String, track: Track): Marker4 = unavailable()

    /** All items of one section of a browse page (a MediaItem shelf). */
    suspend fun getSectionItems(section: BrowseSection): Marker4 = unavailable()

    /** A playlist page (PlaylistData). */
    suspend fun getPlaylist(id: String): Marker4 = unavailable()

    /** A category page (mood or genre) as a Feed. */
    suspend fun browseCategory(endpoint: Destination2): Marker4 = unavailable()

    /** Saves the playlist to the account's library (isSpecial) or removes it. */
    suspend fun fetchPlaylistFlagged(id: String, isSpecial: Boolean): Marker4 = unavailable()

    /** A playable stream for the track at the given quality (0 the default, higher asks for better audio). */
    suspend fun getStream(id: String, quality: Int): Marker4 = unavailable()

    /** One section of a browse page by its path and category. */
    suspend fun fetchBrowseSection(path: String, category: String): Marker4 = unavailable()

    /** An artist page as a MediaRecord. */
    suspend fun fetchArtist(id: String): Marker4 = unavailable()

    /** The next page of a playlist's tracks (TrackPage). */
    suspend fun getPlaylistContinuation(token: String): Marker4 = unavailable()

    /** Adds the tracks to the account playlist. */
    suspend fun addToPlaylist(playlistId: String, trackIds: ArrayList<TrackId>): Marker4 = unavailable()

    /** The home feed (Feed). */
    suspend fun fetchHome(): Marker4 = unavailable()

    /** The account's listening history (Feed). */
    suspend fun fetchHistory(): Marker4 = unavailable()

    /** A page of sections; a non-null cookie asks for the page after it. */
    suspend fun fetchSectionsPage(id: String, cookie: String?): Marker4 = unavailable()

    /** What the source knows around the track (its up-next list) in the given session. */
    suspend fun fetchTrackInfo(id: String, session: SessionInfo?): Marker4 = unavailable()

    /** Tracks suggested to follow the given one; force asks afresh. */
    suspend fun fetchSuggestions(id: String, force: Boolean): Marker4 = unavailable()

    /** A browse page (Feed, or PlaylistData for a playlist). */
    suspend fun browse(endpoint: Destination2): Marker4 = unavailable()

    /** The charts, for a country or the service's default. */
    suspend fun fetchCharts(country: String?): Marker4 = unavailable()

    /** The explore page. */
    suspend fun fetchExplore(): Marker4 = unavailable()

    /** Deletes the account playlist. */
    suspend fun deletePlaylist(id: String): Marker4 = unavailable()

    /** Creates an account playlist with the tracks; answers its ResourceRef. */
    suspend fun createPlaylist(title: String, trackIds: ArrayList<TrackId>): Marker4 = unavailable()

    /** A playlist page with all its tracks. */
    suspend fun getFullPlaylist(id: String): Marker4 = unavailable()

    /** The account's playlists (a list of ResourceRef). */
    suspend fun getLibraryPlaylists(): Marker4 = unavailable()

    /** One page of a paged listing from its cursor (a ReportPayload), or the source's error; PageLoader asks it. */
    suspend fun fetchPage(cursor: String): Outcome<ReportPayload> = ErrorOutcome(UnavailableError)

    /** The moods and genres page. */
    suspend fun fetchMoods(): Marker4 = unavailable()

    /** The lyrics behind a lyrics browse id. */
    suspend fun getLyrics(browseId: String): Marker4 = unavailable()

    /** Renames the account playlist. */
    suspend fun rename(id: String, name: String): Marker4 = unavailable()

    private fun unavailable(): Marker4 = ErrorResult(UnavailableError)

    /** Applies a change to this source's library (the change makes its own requests). */
    suspend fun apply(change: MediaChange): Marker4 = change.applyTo(this)

    /** Finds items matching query, narrowed by filter when one is chosen (SearchResult). */
    suspend fun search(query: String, filter: SearchFilter? = null): Marker4 = unavailable()

    /**
     * Finds tracks only (TrackSearchResult): unless the source narrows it another way, the tracks of its search
     * (a SearchResult, or an add-on's SearchPage).
     */
    suspend fun searchTracks(query: String, filter: SearchFilter?): Marker4 {
        val answer = search(query, filter)
        val found = (answer as? Success<*>)?.value
        val items = (found as? SearchResult)?.items ?: (found as? SearchPage)?.items ?: return answer
        return Success(TrackSearchResult(items.filterIsInstance<Track>()))
    }

    /**
     * The artist's record (ArtistDetails) from its page: the page's title, else the name its tracks credit
     * under this id, with the page's picture, and the tracks of all its sections.
     */
    suspend fun loadRecord(id: String): Marker4 {
        val answer = fetchArtist(id)
        val record = (answer as? Success<*>)?.value as? MediaRecord ?: return answer
        val tracks = record.entries.flatMap { (it as? MediaItem)?.items.orEmpty() }.filterIsInstance<Track>()
        val name = record.title ?: tracks.flatMap { it.artists }.firstOrNull { it.id == id }?.name ?: ""
        return Success(ArtistDetails(ArtistDetails.Header(name, record.artist.artwork), tracks))
    }
}
