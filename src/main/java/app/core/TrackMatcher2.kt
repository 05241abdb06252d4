package app.core

import java.util.concurrent.ConcurrentHashMap

public class TrackMatcher2(
    private val service: MusicRepository,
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
            TitleParser.parse(rawTitle, CacheLoaderCompanion.artistNames(trackOutputBuffers)).cleanTitle.trim()
                .toString()
        // A title that is empty after cleanup cannot be searched and yields EmptyResult.
        if (queryTitle.isEmpty()) {
            return EmptyResult
        }
        val primaryArtist = (trackOutputBuffers.firstOrNull() as CacheKey?)?.name
        val artistQuery = primaryArtist?.let { "$queryTitle $it" }
        // Title plus first artist is tried first, then the title alone. For title "Song" and
        // artist "X", the queries are "Song X" then "Song". distinct drops a repeat.
        val queryOrder = listOfNotNull(artistQuery, queryTitle).distinct()
        var tracksAvailable = true
        for (searchQuery in queryOrder) {
            val fetchedTracks = ResultCast.unwrap(this.service.search(searchQuery, emptyList())) as SearchPage?
            val trackList = fetchedTracks?.let { page -> page.items.filterIsInstance<CacheKey2>() }
            // A failed search moves on to the next query. If any query failed and none matched,
            // the result is MissResult rather than EmptyResult.
            if (trackList == null) {
                tracksAvailable = false
                continue
            }
            val matchedTrack =
                CacheLoaderCompanion.bestMatch(rawTitle, trackOutputBuffers, state.duration, state.explicit, trackList, query)
            if (matchedTrack != null) {
                return CacheHit(matchedTrack)
            }
        }
        return if (tracksAvailable) EmptyResult else MissResult
    }

    public suspend fun mergeResults(original: LoadParams): LoadParams {
        val lookupIds = HashSet<String>()
        val lookupTracks = ArrayList<CacheKey2>()
        for (track in original.tracks.filter { CacheLoaderCompanion.needsLookup(it) }) {
            // Each id is looked up only once.
            if (lookupIds.add(track.id)) {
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
                if (this.cache.containsKey(track.id)) {
                    val cached = this.cache[track.id]
                    if (cached != null) {
                        merged[track.id] = cached
                    } else {
                        disambiguatedIds.add(track.id)
                    }
                }
            }
        }
        val albumInfo = AlbumInfoLambda(original)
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
        for (track in original.tracks.filter { !CacheLoaderCompanion.needsLookup(it) }) {
            mergedDisambiguatedIds.add(track.id)
        }
        val mergedTracks =
            original.tracks.map { track ->
                val canonicalMatch = merged[track.id]
                val resolvedTrack =
                    canonicalMatch?.takeIf {
                        CacheLoaderCompanion.needsLookup(track) && mergedDisambiguatedIds.add(it.id)
                    }?.let { canonicalTrack ->
                        val mergedTrackNumber = track.trackNumber ?: canonicalTrack.trackNumber
                        canonicalTrack.copy(
                            artist = track.artist,
                            explicit = canonicalTrack.explicit || track.explicit,
                            sourceId = track.sourceId,
                            sourceName = track.sourceName,
                            trackNumber = mergedTrackNumber,
                        )
                    } ?: track
                resolvedTrack
            }
        return original.copy(tracks = mergedTracks)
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
    }
}
