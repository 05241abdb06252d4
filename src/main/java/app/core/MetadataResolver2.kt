/*
 * Turns a queue item into a Track3 holding an artist key, artwork, an optional logo and an aspect
 * ratio. It keeps one memo of results per lowercased item name and another of artwork found online
 * per track. resolve checks the result memo first. When look-ups are enabled, it tries
 * searchArtist, then fetchArtwork, then the track's cached or embedded artwork. Both maps are
 * plain HashMaps locked on the map itself, so any new access must synchronize on the same object.
 */
package app.core

import java.util.concurrent.CancellationException

class MetadataResolver2(private val app: AppContainer) {
    /**
     * Keys are lowercased names, so "Abba" and "ABBA" share one entry.
     */
    private val resultCache = HashMap<String, Track3>()
    private val artworkCache = HashMap<TrackId, ArtworkSource>()

    fun getCachedResult(item: QueueItem): Track3? = synchronized(resultCache) { resultCache[item.name.lowercase()] }

    /** The cached result under the name the playlist page calls (beside the suspend resolve). */
    @JvmName("resolve")
    fun cachedResolve(item: QueueItem): Track3? = getCachedResult(item)
    
    fun getCachedArtwork(track: Track): ArtworkSource? {
        // Artwork already carried by the track wins over the memo, which is keyed by trackId.
        if (track.artwork.items.isNotEmpty()) return track.artwork
        return synchronized(artworkCache) { artworkCache[TrackId(track.trackId)] }
    }

    suspend fun fetchArtwork(track: Track): ArtworkSource? {
        val cached = getCachedArtwork(track)
        // A cached source with any content: URL does not count as final, so an online search is
        // tried again.
        if (cached != null && cached.items.isNotEmpty() && cached.items.none { it.url.startsWith("content:") }) return cached
        if (!lookupsEnabled()) return null

        // Blank parts are dropped, so title "Song" with blank artist names gives the query "Song".
        val query = listOf(track.title, track.getArtistNames()).filter { !it.isBlank() }.joinToString(" ").trim()
        if (query.isEmpty()) return null

        // Track search first, then the general search as a fallback
        return kotlin.runCatching {
            (((app.dataSources.mainSource.searchTracks(query, null) as? Success<*>)?.value as TrackSearchResult?)?.tracks?.firstOrNull { it.artwork.items.isNotEmpty() }?.artwork)
                ?: ((app.dataSources.mainSource.search(query, null) as? Success<*>)?.value as SearchResult?)?.items?.asSequence()?.map { it as TitledItem }?.firstOrNull { it.getLocation().items.isNotEmpty() }?.getLocation()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()?.takeIf { it.items.isNotEmpty() }?.also {
            // Only non-empty results reach this point, so a failed or empty search leaves the memo
            // untouched and a later call searches again.
            synchronized(artworkCache) {
                artworkCache[TrackId(track.trackId)] = it
            }
        }
    }

    /**
     * Ignores items that are not MediaId, prefers a case-insensitive title match and otherwise
     * takes the first one; gives null when there are none.
     */
    private fun pickMedia(items: Iterable<*>?, name: String) = items?.filterIsInstance<MediaId>()?.let { media ->
        media.firstOrNull { it.title.equals(name, ignoreCase = true) } ?: media.firstOrNull()
    }

    suspend fun searchArtist(item: QueueItem): Track3? {
        val source = app.dataSources.mainSource
        // The full artist string, then its first credited artist
        val names = buildList {
            add(item.name)
            // For "A & B feat. C" the split gives "A", which becomes a second query; it is skipped
            // when no separator occurs and the piece equals the full name.
            item.name.split(", ", " & ", " feat. ", " ft. ").firstOrNull()?.trim().takeIf {
                it?.isNotEmpty() == true && !it.equals(item.name, ignoreCase = true)
            }?.let { add(it) }
        }

        var label = item.artistId
        // Stays EMPTY unless a search match replaces it; an empty source never passes the
        // non-empty pick below.
        var artistArtwork: ArtworkSource? = ArtworkSource.EMPTY

        if (label == null) {
            for (query in names) {
                val result = (source.search(query, null) as? Success<*>)?.value as SearchResult?
                val found = pickMedia(result?.items, query) ?: result?.filters?.filterIsInstance<SearchFilter>()?.find { it.id.equals("Artists", ignoreCase = true) }?.let {
                    pickMedia(((source.search(query, it) as? Success<*>)?.value as SearchResult?)?.items, query)
                }
                if (found != null) {
                    label = found.id
                    artistArtwork = found.artwork
                    break
                }
            }
        }
        // Without an artistId or a search match, there is no artist result.
        val key = label ?: return null

        val artistSource = app.dataSources.findSource(key) ?: return null
        val record = (artistSource.loadRecord(key) as? Success<*>)?.value as ArtistDetails? ?: return null
        // The artist-art cache is consulted only while artistArtFlow holds true.
        val artistArt = if (!(app.mediaStore.artistArtFlow.value as Boolean)) null
        else app.artistArtCache.loadArtistArt(key, record.album.name, ArrayList(record.tracks.map { it.title }))
        val cachedArt = artistArt?.source
        val albumArt = record.album.artwork
        val trackArt = record.tracks.firstOrNull { it.artwork.items.isNotEmpty() }?.artwork
        // Item artwork with content: URLs is excluded.
        val itemArt = item.track.artwork.takeIf { src -> src.items.none { it.url.startsWith("content:") } }
        // Priority runs cached artist art, album, search match, first track with art, item; the
        // first non-empty one wins.
        val chosen = listOfNotNull(cachedArt, albumArt, artistArtwork, trackArt, itemArt).firstOrNull { it.items.isNotEmpty() } ?: ArtworkSource.EMPTY
        return Track3(key, chosen, artistArt?.logo, artistArt?.aspect ?: 1f, item.track.trackId)
    }

    /** Online look-ups of artists and artwork run unless the data saver is on. */
    private fun lookupsEnabled(): Boolean = !(app.mediaStore.efficientFlow.value as Boolean)

    suspend fun resolve(item: QueueItem): Track3 {
        getCachedResult(item)?.let { return it }
        val flag = lookupsEnabled()
        val fallbackArtwork = getCachedArtwork(item.track) ?: item.track.artwork
        val result: Track3 = if (!flag) {
            Track3(item.artistId, fallbackArtwork, null, 1f, item.track.trackId)
        } else {
            // Errors other than cancellation become null, so artwork falls back to fetchArtwork.
            val artist = try {
                searchArtist(item)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val artwork = artist?.source?.takeIf { it.items.isNotEmpty() } ?: fetchArtwork(item.track)?.takeIf { it.items.isNotEmpty() } ?: fallbackArtwork

            Track3(artist?.id ?: item.artistId, artwork, artist?.label, artist?.ratio ?: 1f, item.track.trackId)
        }
        // Empty artwork and local content: artwork are returned without being stored, so later
        // calls resolve again.
        if (result.source.items.isEmpty()) return result
        // Local content: artwork is not cached
        if (result.source.items.any { it.url.startsWith("content:") }) return result
        synchronized(resultCache) { resultCache[item.name.lowercase()] = result }
        return result
    }
}
