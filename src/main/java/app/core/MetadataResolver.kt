/*
 * Resolves an imported item to a Track by trying, in order, a track already attached to it, a
 * cached outcome, a video-id lookup in the current session, a title search in the other session,
 * and a set of query variants. fetchWithCache runs these steps for the item and for any fallback
 * items read from its reference. It records every outcome, including a miss, in a shared map.
 * retryWithBackoff wraps the remote calls, and nextAllowedAt is shared across calls, so a
 * busy-service wait set by one request also delays the next one.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

class MetadataResolver(
    internal val currentSession: MediaSource,
    private val otherSession: MediaSource?,
    private val resolver: ResolverHost,
    private val filter: ResultFilter,
    private val isConnected: OwnerAction,
) {
    private val delay: suspend (Long) -> Unit = DelayBlock(2, null)
    private val clock: () -> Long = ClockDefaults

    /**
     * Earliest clock time at which retryWithBackoff may send a request; it is only written with
     * maxOf, so it never moves backwards.
     */
    @Volatile private var nextAllowedAt: Long = 0L
    /**
     * A CachedResult holding null records a lookup that found nothing, so that subject is skipped
     * without searching again.
     */
    private val cache = ConcurrentHashMap<String, CachedResult>()

    private companion object {
        @JvmField val WHITESPACE = CompiledPattern("\\s+")
    }

    /**
     * Builds up to five distinct queries, most specific first, and tries at most limit of them.
     * Each query uses a first fetch kind and, if that returns null, a second kind whose items are
     * narrowed to tracks; the first best match wins.
     */
    suspend fun searchWithVariants(item: ImportItem, limit: Int): Track? {
        val title = item.title.trim()
        if (title.isEmpty()) return null
        val artists = item.artists.joinToString(", ").trim()
        val primaryArtist = item.artists.firstOrNull()
            ?.let { name -> NameNormalizer.splitOnSeparators(name).firstOrNull() ?: artists } ?: artists
        val cleanTitle = TitleParser.parse(title, artists).cleanTitle
        val mainTitle = cleanTitle.trim().ifEmpty { title }

        val candidates = ArrayList<String>()
        if (artists.isNotEmpty()) {
            candidates.add("$title $primaryArtist")
            if (artists != primaryArtist) candidates.add("$title $artists")
            if (mainTitle != title) candidates.add("$mainTitle $primaryArtist")
            candidates.add("$artists $title")
        }
        // Title-only queries come last, so they are reached only after the artist-based queries.
        candidates.add(title)
        if (mainTitle != title) candidates.add(mainTitle)

        // Trimming before distinct merges variants that differ only in surrounding spaces.
        val queries = candidates
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .take(5)

        // A limit of Int.MAX_VALUE tries all of the queries (at most five), and 2 tries only the
        // first two.
        for (query in queries.take(limit)) {
            var items: List<Track>? = null
            // A null here, from a non-retryable error or exhausted retries, falls through to the
            // second fetch kind.
            val first = retryWithBackoff(RemoteFetch(this, query, 0)) as TrackSearchResult?
            if (first != null) {
                items = first.tracks
            } else {
                val second = retryWithBackoff(RemoteFetch(this, query, 1)) as SearchResult?
                if (second == null) continue
                items = second.items.filterIsInstance<Track>()
            }
            val matched = TrackMatcher.pickBestMatch(item, items)
            if (matched != null) return matched
        }
        return null
    }

    /**
     * Returns the first match found across the fallback subjects, or null once every subject has
     * missed.
     */
    suspend fun fetchWithCache(item: ImportItem): Track? {
        // A non-loose item is tried alone. A loose item without a reference is tried as non-loose.
        // Otherwise the item comes first, followed by one copy for each reference pair.
        val fallbacks: List<ImportItem> = when {
            !item.loose -> listOf(item)
            item.reference == null -> listOf(item.copy(loose = false))
            else -> {
                val processed = ReferenceParser.readPairs(item.reference!!)
                val mapped = processed.map { (title, artists) ->
                    item.copy(title = title, artists = ReferenceParser.splitArtists(artists), loose = false)
                }
                val ordered = ArrayList<ImportItem>()
                ordered.addAll(listOf(item.copy(loose = false)))
                ordered.addAll(mapped)
                // distinctBy keeps the first occurrence, so the original item stays at the front.
                ordered.distinctBy { candidate -> candidate.title to candidate.artists }
            }
        }

        var attempt = 0
        for (subject in fallbacks) {
            var match: Track? = subject.track
            if (match != null) {
                // "abc:123" gives "abc"; an id without ':' is used whole as the source id.
                val sourceId = match.trackId.substringBefore(':', match.trackId)
                val sameSource = sourceId == currentSession.id
                if (!sameSource) {
                    val fromOther = sourceId == otherSession?.id
                    if (fromOther) {
                        // If the resolver gives null, the subject continues to the cache and the
                        // lookups below.
                        val result = resolver(match.trackId)
                        match = result
                    } else if (!filter.invoke(sourceId)) {
                        match = null
                    }
                }
            }
            if (match != null) return match

            val youtubeId = subject.youtubeId
            // Without a video id the key is built from the item's fields; durations fall into 5 s buckets.
            val cacheKey = if (youtubeId != null) {
                "yt:$youtubeId"
            } else {
                // For title "T", artists [A,B], no album, 12400 ms and not explicit, the fields
                // are "T", "A,B", "", "2" and "false". A missing duration becomes "null".
                listOf(
                    subject.title,
                    subject.artists.joinToString(","),
                    subject.album ?: "",
                    (subject.durationMs?.let { it / 5000L }).toString(),
                    subject.explicit.toString(),
                ).joinToString("|", transform = TextMapper(18.toByte()))
            }
            val cached = cache[cacheKey]
            if (cached != null) {
                val entry = cached.value
                if (entry != null) return entry
                // A cached miss still counts as an attempt, so later subjects search with the
                // smaller limit.
                attempt++
                continue
            }

            // The lookups run from cheapest to broadest, and each one runs only if the previous
            // one found nothing.
            var result: Track? = findMatchingEntry(subject)
            if (result == null) result = fetchDirectMatches(subject)
            if (result == null) {
                result = searchWithVariants(
                    subject,
                    if (attempt == 0) Int.MAX_VALUE else 2
                )
            }
            // Stored before returning, so a miss is remembered as well.
            cache[cacheKey] = CachedResult(result)
            if (result != null) return result
            attempt++
        }
        return null
    }

    /**
     * Asks the current session for the track with id "<sessionId>:<videoId>" and accepts it only
     * if its title matches. When the item lists artists, the track must also share one of them.
     */
    suspend fun findMatchingEntry(item: ImportItem): Track? {
        val videoId = item.youtubeId
        if (videoId == null) return null
        val sourceId = currentSession.id
        val cacheKey = "$sourceId:$videoId"
        val seed = Track(
            trackId = cacheKey,
            title = if (item.title.isBlank()) videoId else item.title,
            artists = emptyList(),
        )
        val responses = retryWithBackoff(TaskRunner(this, seed, 5)) as TrackPage? ?: return null
        val found = responses.tracks.firstOrNull { trackItem ->
            val trackId = trackItem.trackId
            // "src:vid" gives "vid", and an id without ':' is compared whole.
            val id = trackId.substringAfterLast(':', trackId)
            id == videoId
        }
        val trackFound = found
        if (trackFound == null) return null
        // A blank title accepts the track as found.
        var ok = true
        if (!item.title.isBlank()) {
            val titleOk = TrackMatcher.sameTitle(item.title, trackFound.title) || TrackMatcher.isSameTrack(item, trackFound)
            ok = if (item.artists.isEmpty()) titleOk
            else titleOk && TrackMatcher.sharesArtist(item, trackFound)
        }
        return if (ok) trackFound else null
    }

    /**
     * Searches the other session by title. A non-local item proceeds only if its attached track's
     * source id equals the other session's id.
     */
    suspend fun fetchDirectMatches(item: ImportItem): Track? {
        val other = otherSession ?: return null
        if (!item.local) {
            val track = item.track
            val sourceId = track?.let { it.trackId.substringBefore(':', it.trackId) }
            val sourceMatch = sourceId == other.id
            if (!sourceMatch) return null
        }
        val query = item.title
        if (query.isBlank()) return null
        // Thrown exceptions and non-Success results both become null, so matching then runs on an
        // empty list.
        val matches = runCatching {
            val result = other.search(query, null)
            val searchResults = (result as? Success<*>)?.value as SearchResult?
            searchResults?.items?.filterIsInstance<Track>()
        }.getOrNull()
        return TrackMatcher.pickBestMatch(
            item,
            matches ?: emptyList()
        ) as? Track
    }

    // Runs the request up to four times, doubling the wait after each retryable error.
    suspend fun retryWithBackoff(block: suspend () -> Any?): Any? {
        // Waits between attempts are 800, 1600 and 3200 ms.
        var delayMs = 800L
        var attempt = 1
        while (attempt < 5) {
            // Honors a wait set by a busy error from this call or from any other call on this
            // instance.
            val remaining = nextAllowedAt - clock()
            if (remaining > 0) delay(remaining)
            val result = block() as Marker4
            when (result) {
                is Success<*> -> return result.value
                is ErrorResult -> {
                    val error = result.error
                    when {
                        error is ServiceBusyError -> {
                            val wait = error.retryAfter ?: delayMs
                            // There is no sleep here; the wait happens at the top of the next
                            // attempt. A busy error on the fourth attempt ends the loop with null.
                            nextAllowedAt = maxOf(nextAllowedAt, clock() + wait)
                        }
                        error == OfflineError -> throw RetryAbort(false)
                        error == ConnectionError -> {
                            // Aborts at once when not connected. On the fourth attempt it aborts
                            // with true instead of returning null.
                            if (!(isConnected.invoke() as Boolean)) throw RetryAbort(false)
                            if (attempt == 4) throw RetryAbort(true)
                            delay(delayMs)
                        }
                        error is NoResponseError -> {
                            // Client errors are not retried; any other code is retried until the
                            // fourth attempt.
                            if (error.code in 400..499) return null
                            if (attempt == 4) return null
                            delay(delayMs)
                        }
                        else -> return null
                    }
                }
            }
            delayMs *= 2
            attempt++
        }
        return null
    }
}
