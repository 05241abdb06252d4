package app.core

import java.util.concurrent.ConcurrentHashMap

public class TrackMatcher2(
    internal val service: MusicRepository,
) {
    /**
     * Access-ordered map of 64 entries. A null value marks an id already looked up with no match,
     * which is different from an absent key.
     */
    private val cache: TaggedLruMap<String, CacheKey2?> = TaggedLruMap(64, 0.75f, true)

    public suspend fun searchTracks(
        state: CacheKey2,
        trackOutputBuffers: List<Any?>,
        query: String,
    ): Any? {
        val rawTitle = state.title
        val queryTitle =
            TitleParser.parse(rawTitle, artistNames(trackOutputBuffers)).cleanTitle.trim()
                .toString()
        // A title that is empty after cleanup cannot be searched and yields EmptyResult.
        if (queryTitle.isEmpty()) {
            return NoMatchResult
        }
        val primaryArtist = (artistsOf(trackOutputBuffers).firstOrNull() as? Artist)?.name
        val artistQuery = primaryArtist?.let { "$queryTitle $it" }
        // Title plus first artist is tried first, then the title alone. For title "Song" and
        // artist "X", the queries are "Song X" then "Song". distinct drops a repeat.
        val queryOrder = listOfNotNull(artistQuery, queryTitle).distinct()
        var tracksAvailable = true
        for (searchQuery in queryOrder) {
            val fetchedTracks = (this.service.search(searchQuery, emptyList()) as? ApiSuccess<*>)?.data as SearchPage?
            val trackList = fetchedTracks?.let { page -> page.items.filterIsInstance<CacheKey2>() }
            // A failed search moves on to the next query. If any query failed and none matched,
            // the result is MissResult rather than EmptyResult.
            if (trackList == null) {
                tracksAvailable = false
                continue
            }
            val matchedTrack =
                bestMatch(rawTitle, trackOutputBuffers, state.duration, state.explicit, trackList, query)
            if (matchedTrack != null) {
                return CacheHit(matchedTrack)
            }
        }
        return if (tracksAvailable) NoMatchResult else MissResult
    }

    public suspend fun mergeResults(original: LoadParams): LoadParams {
        val lookupIds = HashSet<String>()
        val lookupTracks = ArrayList<CacheKey2>()
        for (track in original.items.filter { needsLookup(it) }) {
            // Each id is looked up only once.
            if (lookupIds.add(track.key)) {
                lookupTracks.add(track)
            }
        }
        if (lookupTracks.isEmpty()) {
            return original
        }
        val merged = ConcurrentHashMap<String, CacheKey2>()
        val disambiguatedIds = ConcurrentHashMap.newKeySet<String>()
        // The cache is guarded by locking on itself. The lookup itself runs outside the lock.
        synchronized(this.cache) {
            for (track in lookupTracks) {
                if (this.cache.containsKey(track.key)) {
                    val cached = this.cache[track.key]
                    if (cached != null) {
                        merged[track.key] = cached
                    } else {
                        disambiguatedIds.add(track.key)
                    }
                }
            }
        }
        val albumInfo = TaggedFunction3(original, 28.toByte())
        // The lookup is capped at 4000 ms. Whatever reached merged and disambiguatedIds by then is
        // still cached.
        Timeouts.runWithTimeout(
            4000L,
            LookupLambda(lookupTracks, original, this, merged, disambiguatedIds, albumInfo, null),
        )
        synchronized(this.cache) {
            for ((key, value) in merged) {
                this.cache[key] = value
            }
            for (id in disambiguatedIds) {
                this.cache[id] = null
            }
        }
        // Seeding the ids of tracks that need no lookup keeps a canonical match from duplicating
        // one of them. add also applies each canonical id at most once, so later tracks keep their
        // original data.
        val mergedDisambiguatedIds = HashSet<String>()
        for (track in original.items.filter { !needsLookup(it) }) {
            mergedDisambiguatedIds.add(track.key)
        }
        val mergedTracks =
            original.items.map { track ->
                val canonicalMatch = merged[track.key]
                val resolvedTrack =
                    canonicalMatch?.takeIf {
                        needsLookup(track) && mergedDisambiguatedIds.add(it.key)
                    }?.let { canonicalTrack ->
                        val mergedTrackNumber = track.position ?: canonicalTrack.position
                        canonicalTrack.asEntry(
                            track.artists,
                            canonicalTrack.explicit || track.explicit,
                            track,
                            mergedTrackNumber,
                        )
                    } ?: track
                resolvedTrack
            }
        return original.withItems(mergedTracks, original.continuation)
    }

    companion object {
        val ignoredTitles: Set<String> =
            setOf(
                "intro",
                "outro",
                "interlude",
                "skit",
                "prelude",
                "reprise",
                "untitled",
                "bonus track",
                "hidden track",
            )

        /** The artists a page's song is credited to (TaggedFunction3 kind 28 gives the runs of the song or its page) as Artists. */
        fun artistsOf(runs: Any?): List<Any?> = (runs as List<*>).map { if (it is ArtistRef) ThumbnailMapper.mapArtist(it) else it }

        /** The artists' names, joined as TitleParser takes them ("A, B"). */
        fun artistNames(artists: List<Any?>): String = artists.mapNotNull { (it as? Artist)?.name }.joinToString(", ")

        /** A music API item's artist runs joined the same way (ArtistRef.id holds the name shown). */
        fun joinNames(artists: List<ArtistRef>): String = artists.mapNotNull { it.id }.joinToString(", ")

        /**
         * A playlist entry is looked up when it is not a song (a video or an upload), unless its
         * title is a generic one that no search can pin down.
         */
        fun needsLookup(track: CacheKey2): Boolean =
            track.kind != MediaKind.SONG && track.title.trim().lowercase() !in ignoredTitles

        /**
         * The search result that is the same song: a song whose cleaned title equals the wanted
         * one, that shares an artist when artists are known, and whose length is within 12 s (4 s
         * without artists). Among several, one on the album named albumHint wins, then one with the
         * same explicit flag, then the closest length. Null when none fits.
         */
        fun bestMatch(
            title: String,
            runs: Any?,
            duration: Long?,
            explicit: Boolean,
            candidates: List<CacheKey2>,
            albumHint: String?,
        ): CacheKey2? {
            val artists = artistsOf(runs)
            val wanted = TitleParser.parse(title, artistNames(artists)).cleanTitle.trim().lowercase()
            if (wanted.isEmpty()) return null
            val wantedArtists = artists.mapNotNull { (it as? Artist)?.name?.trim()?.lowercase() }.filter { it.isNotEmpty() }.toSet()
            fun lengthGap(candidate: CacheKey2): Long? {
                val length = candidate.duration ?: return null
                return if (duration == null) null else kotlin.math.abs(duration - length)
            }
            val fitting = candidates.filter { candidate ->
                // ArtistRef.id holds the name shown.
                val names = candidate.artists.mapNotNull { it.id?.trim()?.lowercase() }
                val sameTitle = candidate.kind == MediaKind.SONG &&
                    TitleParser.parse(candidate.title, names.joinToString(", ")).cleanTitle.trim().lowercase() == wanted
                val gap = lengthGap(candidate)
                sameTitle && if (wantedArtists.isEmpty()) {
                    gap == null || gap <= 4000L
                } else {
                    names.any { it in wantedArtists } && (gap == null || gap <= 12000L)
                }
            }
            return fitting.minWithOrNull(
                compareBy<CacheKey2>(
                    { if (albumHint != null && it.album?.id.equals(albumHint, ignoreCase = true)) 0 else 1 },
                    { if (it.explicit == explicit) 0 else 1 },
                    { lengthGap(it) ?: Long.MAX_VALUE },
                )
            )
        }
    }

    /**
     * The playlist with all its songs: the continuation pages are followed (at most 200; a failed
     * page or a repeated token ends paging), then the entries that are videos are matched to their
     * songs (mergeResults).
     */
    public suspend fun loadAll(playlist: LoadParams): LoadParams {
        val items = ArrayList(playlist.items)
        var continuation = playlist.continuation
        var pages = 0
        while (continuation != null && pages++ < 200) {
            val page = (this.service.getPlaylistContinuation(continuation) as? ApiSuccess<*>)?.data as? ContinuationPage<*> ?: break
            page.items.filterIsInstanceTo(items)
            continuation = page.continuation?.takeIf { it != continuation }
        }
        return mergeResults(playlist.withItems(items, continuation))
    }
}
