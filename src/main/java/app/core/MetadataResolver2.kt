package app.core

import java.util.concurrent.CancellationException

class MetadataResolver2(private val app: AppContainer) {
    private val resultCache = HashMap<String, ResolvedArtist>()
    private val artworkCache = HashMap<CacheKey, ArtworkSource>()

    fun getCachedResult(item: QueueItem): ResolvedArtist? = synchronized(resultCache) { resultCache[item.artist.lowercase()] }
    
    fun getCachedArtwork(track: Track): ArtworkSource? {
        if (track.artwork.artworks.isNotEmpty()) return track.artwork
        return synchronized(artworkCache) { artworkCache[CacheKey(track.trackId)] }
    }

    suspend fun fetchArtwork(track: Track): ArtworkSource? {
        val cached = getCachedArtwork(track)
        // Cached artwork that points at content: URLs still triggers a remote search.
        if (cached != null && cached.artworks.isNotEmpty() && cached.artworks.none { it.url.startsWith("content:") }) return cached
        if (!app.fileStore.enabled.value) return null

        val query = listOf(track.title, track.getArtistNames()).filter { !it.isBlank() }.joinToString(" ").trim()
        if (query.isEmpty()) return null

        // Track search first, then the general search as a fallback
        return kotlin.runCatching {
            (((app.dataSources.mainSource.searchTracks(query, null) as? Success<*>)?.value as TrackSearchResult?)?.tracks?.firstOrNull { it.artwork.artworks.isNotEmpty() }?.artwork)
                ?: ((app.dataSources.mainSource.search(query, null) as? Success<*>)?.value as SearchResult?)?.items?.asSequence()?.map { it as TitledItem }?.firstOrNull { it.getLocation().artworks.isNotEmpty() }?.getLocation()
        }.getOrNull()?.takeIf { it.artworks.isNotEmpty() }?.also {
            // Only non-empty artwork reaches here, so empty lookups are never cached.
            synchronized(artworkCache) {
                artworkCache[CacheKey(track.trackId)] = it
            }
        }
    }

    /**
     * Prefers a case-insensitive name match, else the first MediaId; null when items is null.
     */
    private fun pickMedia(items: Iterable<*>?, name: String) = items?.filterIsInstance<MediaId>()?.let { media ->
        media.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: media.firstOrNull()
    }

    suspend fun searchArtist(item: QueueItem): ResolvedArtist? {
        val source = app.dataSources.mainSource
        // The full artist string, then its first credited artist
        val names = buildList {
            add(item.artist)
            // For "A feat. B" this adds "A", giving ["A feat. B", "A"]; a first piece equal to the
            // whole string is skipped.
            item.artist.split(", ", " & ", " feat. ", " ft. ").firstOrNull()?.trim().takeIf {
                it?.isNotEmpty() == true && !it.equals(item.artist, ignoreCase = true)
            }?.let { add(it) }
        }

        var label = item.title
        var artistArtwork: ArtworkSource? = ArtworkSource.EMPTY

        if (label == null) {
            for (query in names) {
                val result = (source.search(query, null) as? Success<*>)?.value as SearchResult?
                val found = pickMedia(result?.items, query) ?: result?.categories?.find { it.name.equals("Artists", ignoreCase = true) }?.let {
                    pickMedia(((source.search(query, it) as? Success<*>)?.value as SearchResult?)?.items, query)
                }
                if (found != null) {
                    label = found.id
                    artistArtwork = found.artwork
                    break
                }
            }
        }
        val key = label ?: return null

        val artistSource = app.dataSources.findSource(key) ?: return null
        val record = (artistSource.loadRecord(key) as? Success<*>)?.value as ArtistDetails? ?: return null
        val artistArt = if (!app.mediaStore.settings.value) null
        else app.artistArtCache.loadArtistArt(key, record.album.name, record.tracks.map { it.title })
        val cachedArt = artistArt?.artwork
        val albumArt = record.album.artwork
        val trackArt = record.tracks.firstOrNull { it.artwork.artworks.isNotEmpty() }?.artwork
        val itemArt = item.track.artwork.takeIf { src -> src.artworks.none { it.url.startsWith("content:") } }
        // First non-empty wins: cached artist art, then album, search hit, first track with art,
        // then the item's own non-local artwork.
        val chosen = listOfNotNull(cachedArt, albumArt, artistArtwork, trackArt, itemArt).firstOrNull { it.artworks.isNotEmpty() } ?: ArtworkSource.EMPTY
        return ResolvedArtist(key, chosen, artistArt?.label, artistArt?.ratio ?: 1f, item.track.trackId)
    }

    suspend fun resolve(item: QueueItem): ResolvedArtist {
        getCachedResult(item)?.let { return it }
        val flag = app.fileStore.enabled.value
        val fallbackArtwork = getCachedArtwork(item.track) ?: item.track.artwork
        val result: ResolvedArtist = if (!flag) {
            ResolvedArtist(item.title, fallbackArtwork, null, 1f, item.track.trackId)
        } else {
            val artist = try {
                searchArtist(item)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val artwork = artist?.source?.takeIf { it.artworks.isNotEmpty() } ?: fetchArtwork(item.track)?.takeIf { it.artworks.isNotEmpty() } ?: fallbackArtwork

            ResolvedArtist(artist?.id ?: item.title, artwork, artist?.label, artist?.ratio ?: 1f, item.track.trackId)
        }
        // Results with no artwork or with content: URLs are returned uncached, so a later call
        // retries the lookup.
        if (result.source.artworks.isEmpty()) return result
        // Local content: artwork is not cached
        if (result.source.artworks.any { it.url.startsWith("content:") }) return result
        // Keyed by the lowercased artist string, so "ABC" and "abc" share one entry, and
        // getCachedResult reads the same key.
        synchronized(resultCache) { resultCache[item.artist.lowercase()] = result }
        return result
    }
}
