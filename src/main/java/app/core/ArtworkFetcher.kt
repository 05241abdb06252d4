/*
 * Looks up artist portraits, logos and motion loops, album and song motion videos, and artist
 * genres using the iTunes Search and Lookup API and Apple Music web pages, all fetched through the
 * injected ContentFetcher. Each public entry point first checks its in-memory cache under that
 * map's lock, then does network work on Dispatchers.IO, rethrows cancellation and turns any other
 * exception into null. Artist artwork also persists as one JSON file per artist in cacheDir. Store
 * pages are read by pulling out their embedded server-data JSON and searching it depth-first for
 * the object that holds a given key. Inner fetchers return null for a network failure, which is
 * never cached, and a wrapper holding null for a definite miss, which is.
 */
package app.core

import app.core.NameNormalizer as Normalizer
import java.io.File
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * Holds four caches, each guarded by synchronizing on the map itself, and parses every response
 * with one shared Json instance.
 */
class ArtworkFetcher(
    private val httpClient: ContentFetcher,
    private val cacheDir: File
) {
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Stores SourceHolder2 instead of bare artwork so a known miss (holder with a null value) is
     * told apart from a key that was never looked up.
     */
    private val artistCache = TaggedLruMap<String, SourceHolder2>(
        64,
        0.75f,
        true,
        2
    )

    /**
     * Read by fetchTrackArt under its own lock; on a miss this fetcher is passed to
     * MediaCacheLoader.
     */
    val albumCache = TaggedLruMap<String, AlbumCacheEntry>(
        64,
        0.75f,
        true,
        0
    )

    @JvmField val songCache = TaggedLruMap<String, SongCacheEntry>(
        64,
        0.75f,
        true,
        3
    )

    private val genreCache = TaggedLruMap<String, GenreCacheEntry>(
        64,
        0.75f,
        true,
        1
    )

    /**
     * SHA-1 gives 20 bytes, so every artist key, whatever characters it holds, maps to a
     * 40-character lowercase hex name plus ".json".
     */
    fun cacheFile(artistKey: String): File {
        val hash = MessageDigest.getInstance("SHA-1")
            .digest(artistKey.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return File(cacheDir, "$hash.json")
    }

    private fun readDiskCache(artistKey: String): SourceHolder2? {
        val f = cacheFile(artistKey)
        if (!f.exists()) return null
        return try {
            val obj = json.parseToJsonElement(f.readText()).jsonObject
            // A file without "at" gives an age equal to the current time, so it always counts as
            // expired.
            val age = System.currentTimeMillis() - (getLong(obj, "at") ?: 0L)
            val portrait = getString(obj, "portrait")
            // a found artwork is kept for 30 days, a known miss for a week
            val maxAge = if (portrait != null) 30L * 24 * 3600_000L else 7L * 24 * 3600_000L
            // Thirty days is 2,592,000,000 ms and seven days is 604,800,000 ms; an entry written
            // eight days ago with no portrait therefore returns null and is looked up again.
            when {
                age > maxAge -> null // expired -> rediscover
                portrait == null -> SourceHolder2(null) // fresh known miss
                else -> {
                    // Missing sizes fall back to 1400, the same width cap that parseArtistLogo
                    // applies.
                    val w = getInt(obj, "w") ?: 1400
                    val h = getInt(obj, "h") ?: 1400
                    SourceHolder2(
                        ArtworkInfo(
                            ArtworkSource.fromUri(w, h, portrait),
                            getString(obj, "logo"),
                            (obj["aspect"] as? JsonPrimitive)?.content?.toFloatOrNull()
                                ?: 1f,
                            film = getString(obj, "film")
                        )
                    )
                }
            }
        } catch (t: Throwable) {
            // A missing field of the wrong kind, corrupt JSON or an unreadable file all count as
            // no cache entry, so the caller fetches again.
            null
        }
    }

    private fun writeDiskCache(artistKey: String, holder: SourceHolder2) {
        val f = cacheFile(artistKey)
        try {
            f.parentFile?.mkdirs()
            val art = holder.value
            // Only the first artwork of the source is written; a later read rebuilds the source
            // from that single URL and size.
            val s = art?.source?.artworks?.firstOrNull()
            val o = buildJsonObject {
                put("at", System.currentTimeMillis())
                // With no art, the file holds only the timestamp, which readDiskCache treats as a
                // known miss for seven days.
                if (art != null && s != null) {
                    put("portrait", s.url)
                    put("w", s.width)
                    put("h", s.height)
                    art.logo?.let { put("logo", it) }
                    put("aspect", art.aspect)
                    art.film?.let { put("film", it) }
                }
            }
            // Write failures are swallowed; the only effect is that the next read misses and the
            // artist is searched again.
            f.writeText(o.toString())
        } catch (t: Throwable) {
        }
    }

    suspend fun loadArtistArt(
        artistKey: String,
        artist: String,
        albums: ArrayList<String>
    ): ArtworkInfo? {
        // A memory hit returns at once, even when the stored value is null, without touching disk
        // or network.
        synchronized(artistCache) { artistCache.get(artistKey) }?.let { return it.value }
        return try {
            val result = withContext(Dispatchers.IO) {
                val disk = readDiskCache(artistKey)
                // A disk hit returns its stored value, which is null for a fresh known miss.
                if (disk != null) disk.value
                else {
                    // Null from searchArtist means a network failure; returning before the cache
                    // writes lets a later call retry.
                    val holder = searchArtist(artist, albums) ?: return@withContext null
                    // Both found artwork and definite misses are stored in memory and on disk.
                    synchronized(artistCache) { artistCache[artistKey] = holder }
                    writeDiskCache(artistKey, holder)
                    holder.value
                }
            }
            result
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still cancels; every other
            // exception becomes a plain null result.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchArtistArt(
        artistKey: String?,
        album: JsonObject
    ): ArtworkInfo? {
        // A cached known miss also yields null here, so the artist page is fetched again.
        loadCachedArtwork(artistKey)?.let { return it }
        // The query string is cut from artistViewUrl; without a usable link, a positive artistId
        // builds the page URL; with neither, no lookup happens.
        val artistUrl = getString(album, "artistViewUrl")
            ?.substringBefore('?')?.takeIf { it.isNotBlank() }
            ?: getLong(album, "artistId")?.takeIf { it > 0 }
                ?.let { "https://music.apple.com/us/artist/$it" }
            ?: return null
        val page = httpClient.fetch(artistUrl) ?: return null
        val art = parseArtistLogo(page)
        val holder = SourceHolder2(art)
        // Only found artwork is cached here; a page without a logo leaves both caches unchanged.
        if (artistKey != null && art != null) {
            synchronized(artistCache) { artistCache[artistKey] = holder }
            writeDiskCache(artistKey, holder)
        }
        return art
    }

    suspend fun fetchTrackArt(
        key: String,
        album: String,
        artist: String,
        artistKey: String?
    ): AlbumInfo? {
        // On a memory miss the load is handed to MediaCacheLoader on the IO dispatcher, with this
        // fetcher passed in.
        synchronized(albumCache) { albumCache.get(key) }?.let { return it.value }
        return try {
            val r = withContext(Dispatchers.IO) { MediaCacheLoader(this@ArtworkFetcher, key, album, artist, artistKey).loadAlbum() }
            r
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchVideoUrl(
        key: String,
        track: String,
        artist: String,
        album: String?
    ): String? {
        // Same flow as fetchTrackArt but against songCache and MediaCacheLoader.loadSong.
        synchronized(songCache) { songCache.get(key) }?.let { return it.value }
        return try {
            val r = withContext(Dispatchers.IO) { MediaCacheLoader(this@ArtworkFetcher, key, track, artist, album).loadSong() }
            r
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    // the store's primary genre of the artist, ignoring the generic "Music"
    suspend fun fetchGenre(artist: String): String? {
        val artistKey = Normalizer.normalizeName(artist)
        // A name that normalizes to empty returns null without caching or any request.
        if (artistKey.isEmpty()) return null
        synchronized(genreCache) { genreCache.get(artistKey) }?.let { return it.value }
        return try {
            val r = withContext(Dispatchers.IO) {
                // Null from fetchGenreName is a network failure and is not cached; an entry
                // holding a null genre is cached.
                val entry = fetchGenreName(artist, artistKey) ?: return@withContext null
                synchronized(genreCache) { genreCache[artistKey] = entry }
                entry.value
            }
            r
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchGenreName(
        artist: String,
        artistKey: String
    ): GenreCacheEntry? {
        val searchUrl = "https://itunes.apple.com/search?term=" +
                URLEncoder.encode(artist, "UTF-8") + "&entity=musicArtist&limit=5"
        val body = httpClient.fetch(searchUrl)
            ?: return null
        // A body without a "results" array is a definite miss, cached as an entry with no genre.
        val results = json.parseToJsonElement(body).jsonObject["results"] as? JsonArray
            ?: return GenreCacheEntry(null)
        // Only the first result whose normalized artistName equals the key counts; a blank genre
        // or "Music" in any letter case leaves the entry empty.
        val genre = results
            .filterIsInstance<JsonObject>()
            .firstOrNull { Normalizer.normalizeName(getString(it, "artistName") ?: "") == artistKey }
            ?.let { getString(it, "primaryGenreName") }
            ?.takeIf { it.isNotBlank() && !it.equals("Music", true) }
        return GenreCacheEntry(genre)
    }

    private suspend fun searchArtist(
        artist: String,
        albums: Collection<String>
    ): SourceHolder2? {
        val artistKey = Normalizer.normalizeName(artist)
        // Titles whose normalized form is shorter than four characters are dropped, so very short
        // titles never confirm an artist.
        val albumKeys = albums
            .map { Normalizer.normalizeTitle(it) }
            .filter { it.length >= 4 }
            .toHashSet()
        // With no usable name or album titles the result is a definite miss, which loadArtistArt
        // caches.
        if (artistKey.isEmpty() || albumKeys.isEmpty()) return SourceHolder2(null)
        val searchUrl = "https://itunes.apple.com/search?term=" +
                URLEncoder.encode(artist, "UTF-8") + "&entity=musicArtist&limit=5"
        val body = httpClient.fetch(searchUrl) ?: return null // network miss: not cached
        val results = json.parseToJsonElement(body).jsonObject["results"] as? JsonArray
            ?: return SourceHolder2(null)
        // Scans the up to five results in order and keeps the first with the same normalized name,
        // a positive artistId and a confirming lookup; each checked candidate costs one extra
        // request.
        val (match, matchedId) = results.firstNotNullOfOrNull { item ->
            val o = item as? JsonObject ?: return@firstNotNullOfOrNull null
            if (Normalizer.normalizeName(getString(o, "artistName") ?: "") != artistKey) return@firstNotNullOfOrNull null
            val artistId = getLong(o, "artistId")?.takeIf { it > 0 }
                ?: return@firstNotNullOfOrNull null
            if (hasMatchingTrack(artistId, albumKeys)) o to artistId else null
        } ?: return SourceHolder2(null)
        // The artist's own link, stripped of its query, is preferred over a URL built from the id.
        val artistUrl = getString(match, "artistLinkUrl")
            ?.substringBefore('?')?.takeIf { it.isNotBlank() }
            ?: "https://music.apple.com/us/artist/$matchedId"
        // a page without a logo is a definite miss; a failed fetch returns null
        val page = httpClient.fetch(artistUrl) ?: return null
        return SourceHolder2(parseArtistLogo(page))
    }

    suspend fun fetchAlbumArt(
        album: String,
        artist: String,
        artistKey: String?
    ): AlbumCacheEntry? {
        val nameKey = Normalizer.normalizeName(artist)
        val titleKey = Normalizer.normalizeTitle(album)
        if (nameKey.isEmpty() || titleKey.isEmpty())
            // Without usable keys no search is made, and the entry is built from whatever artist
            // artwork is already cached.
            return wrapArtwork(null, loadCachedArtwork(artistKey))
        val searchUrl = "https://itunes.apple.com/search?term=" +
                URLEncoder.encode("$artist $album", "UTF-8") +
                "&entity=album&limit=10"
        // Returning null here, not an empty entry, marks a network failure so callers can tell it
        // from a definite miss.
        val body = httpClient.fetch(searchUrl) ?: return null // network miss
        val results = json.parseToJsonElement(body).jsonObject["results"] as? JsonArray
            ?: return wrapArtwork(null, loadCachedArtwork(artistKey))
        // candidates must match both the artist and the album title
        val candidates = results
            .filterIsInstance<JsonObject>()
            .filter {
                Normalizer.normalizeName(getString(it, "artistName") ?: "") == nameKey &&
                        Normalizer.normalizeTitle(getString(it, "collectionName") ?: "") == titleKey
            }
            .sortedWith(CollectionNameComparator(this, album, 0))
        val dominantAlbum = candidates.firstOrNull()
            ?: return wrapArtwork(null, loadCachedArtwork(artistKey))
        var video: String? = null
        // At most two candidate pages are fetched; a failed fetch aborts the whole call with null,
        // while a page lacking server data or a link is skipped.
        collectionSearch@ for (result in candidates.take(2)) {
            val collectionUrl = getString(result, "collectionViewUrl")
                ?.substringBefore('?')?.takeIf { it.isNotBlank() }
                ?: continue@collectionSearch
            val html = httpClient.fetch(collectionUrl) ?: return null
            val data = extractServerData(html) ?: continue@collectionSearch
            // Follows videoArtwork, then dictionary, then motionDetailSquare to its "video"
            // string, keeping only an https URL.
            video = findDictContaining(data, "videoArtwork")
                ?.let { it["videoArtwork"] as? JsonObject }
                ?.let { it["dictionary"] as? JsonObject }
                ?.let { it["motionDetailSquare"] }
                ?.let { it as? JsonObject }
                ?.let { getString(it, "video") }
                ?.takeIf { it.startsWith("https://") }
            if (video != null) break@collectionSearch
        }
        // Artist artwork is looked up through the first candidate's artist link even when no video
        // was found.
        return wrapArtwork(video, fetchArtistArt(artistKey, dominantAlbum))
    }

    // the animated video of the release that carries the song: the song must
    // match by its full or first credited artist, one candidate per release
    suspend fun fetchSongVideo(track: String, artist: String, album: String?): SongCacheEntry? {
        val artistKey = Normalizer.normalizeName(artist)
        val trackKey = Normalizer.normalizeTitle(track)
        // Empty keys give a definite miss without any request.
        if (artistKey.isEmpty() || trackKey.isEmpty()) return SongCacheEntry(null)
        val searchUrl = "https://itunes.apple.com/search?term=" +
                URLEncoder.encode("$artist $track", "UTF-8") +
                "&entity=song&limit=15"
        val body = httpClient.fetch(searchUrl) ?: return null // network miss
        val results = json.parseToJsonElement(body).jsonObject["results"] as? JsonArray
            ?: return SongCacheEntry(null)
        val albumKey = album?.let { Normalizer.normalizeTitle(it) }
        val candidates = results
                .filterIsInstance<JsonObject>()
                .filter {
                    // A credit such as "Artist A & Artist B" also splits to "Artist A", so the
                    // song matches when that first name equals the key; " feat" catches both
                    // "feat." and "featuring".
                    val names = getString(it, "artistName") ?: ""
                    (Normalizer.normalizeName(names) == artistKey ||
                            Normalizer.normalizeName(
                                names.split(", ", " & ", " feat", " Feat").first()
                            ) == artistKey) &&
                            Normalizer.normalizeTitle(getString(it, "trackName") ?: "") == trackKey
                }
                .distinctBy { getLong(it, "collectionId") }
                .sortedWith(CollectionNameComparator(this, albumKey, 1))
        // Up to two releases are checked; a failed page fetch returns null, a page without a
        // videoArtwork object is skipped.
        for (result in candidates.take(2)) {
            val collectionUrl = getString(result, "collectionViewUrl")
                ?.substringBefore('?')?.takeIf { it.isNotBlank() }
                ?: continue
            val html = httpClient.fetch(collectionUrl) ?: return null
            val container = extractServerData(html)
                ?.let { findDictContaining(it, "videoArtwork") } ?: continue
            // a tall loop is preferred, the square one is the fallback
            val video = getMotionVideoUrl(container, "tallVideoArtwork", "motionDetailTall")
                ?: getMotionVideoUrl(container, "videoArtwork", "motionDetailSquare")
            if (video != null) return SongCacheEntry(video)
        }
        // No loop on either release is a definite miss.
        return SongCacheEntry(null)
    }

    /**
     * An AlbumInfo is built only when there is a video or a logo; artwork with a portrait but no
     * logo and no video yields an entry wrapping null, and aspect defaults to 1.
     */
    private fun wrapArtwork(video: String?, artwork: ArtworkInfo?): AlbumCacheEntry =
        AlbumCacheEntry(
            if (video != null || artwork?.logo != null)
                AlbumInfo(video, artwork?.logo, artwork?.aspect ?: 1f)
            else null
        )

    // store artwork URLs are templates with {w}, {h}, {c} and {f} placeholders
    private fun fillTemplate(width: Int, height: Int, template: String, format: String): String? {
        // A template that is blank or lacks {w} gives null, which makes parseArtistLogo reject the
        // artwork; for example "{w}x{h}{c}.{f}" at 1400, 933 and "jpg" becomes "1400x933bb.jpg".
        if (!template.isBlank() && template.contains("{w}")) {
            return template
                .replace("{w}", width.toString())
                .replace("{h}", height.toString())
                .replace("{c}", "bb")
                .replace("{f}", format)
        }
        return null
    }

    /**
     * Memory is checked before disk; a holder with a null value returns null just like an absent
     * entry.
     */
    private fun loadCachedArtwork(artistKey: String?): ArtworkInfo? {
        if (artistKey != null) {
            val holder = synchronized(artistCache) { artistCache.get(artistKey) }
                ?: readDiskCache(artistKey)
            if (holder != null) return holder.value
        }
        return null
    }

    // reads the artist artwork, logo and motion video from an artist page
    private fun parseArtistLogo(html: String): ArtworkInfo? {
        val data = extractServerData(html) ?: return null
        val section = findDictContaining(data, "artistLogo") ?: return null
        // Falls back to colorBackdropArtwork when the section has no "artwork" object.
        val artwork = section["artwork"] ?: section["colorBackdropArtwork"]
        val dictionary = (artwork as? JsonObject)?.get("dictionary") as? JsonObject ?: return null
        val width = getInt(dictionary, "width")?.takeIf { it > 0 } ?: return null
        val height = getInt(dictionary, "height")?.takeIf { it > 0 } ?: return null
        // Width is capped at 1400 and height scaled to keep the ratio: 3000x2000 becomes 1400x933
        // by integer division, while 1000x1000 stays as is.
        val w = Math.min(1400, width)
        val h = (w.toLong() * height / width).toInt()
        val portrait = getString(dictionary, "url")?.let { fillTemplate(w, h, it, "jpg") } ?: return null
        val logoDictionary = (section["artistLogo"] as? JsonObject)?.get("dictionary") as? JsonObject
        val logoWidth = logoDictionary?.let { getInt(it, "width") } ?: 0
        val logoHeight = logoDictionary?.let { getInt(it, "height") } ?: 0
        // The logo is requested 1000 wide with height scaled by its ratio, so an 800x200 logo
        // becomes 1000x250.
        val logo = if (logoWidth > 0 && logoHeight > 0 && logoDictionary != null)
            getString(logoDictionary, "url")
                ?.let { fillTemplate(1000, (logoHeight * 1000L / logoWidth).toInt(), it, "png") }
        else null
        val film = getMotionVideoUrl(section, "videoArtwork", "motionArtistSquare1x1")
        // Aspect is the logo's width over height, 4.0 for 800x200, and 1 when no logo was found.
        val aspect = if (logo != null) logoWidth.toFloat() / logoHeight else 1f
        return ArtworkInfo(ArtworkSource.fromUri(w, h, portrait), logo, aspect, film = film)
    }

    // store pages embed their data as JSON in the serialized-server-data script tag
    private fun extractServerData(html: String): JsonElement? {
        val tag = html.indexOf("id=\"serialized-server-data\"")
        if (tag >= 0) {
            // If no '>' follows the marker, indexOf gives -1 and start becomes 0, which the start
            // > 0 check rejects.
            val start = html.indexOf('>', tag) + 1
            val end = html.indexOf("</script>", start)
            if (start > 0 && end >= 0) {
                // Parse errors are not caught here and reach the public method's catch.
                return json.parseToJsonElement(html.substring(start, end))
            }
        }
        return null
    }

    /**
     * Depth-first pre-order search that returns the first object holding the key directly,
     * visiting an object's values in the JsonObject's own order.
     */
    private fun findDictContaining(element: JsonElement, key: String): JsonObject? {
        if (element is JsonObject) {
            if (element.containsKey(key)) return element
            for (child in element.values) {
                findDictContaining(child, key)?.let { return it }
            }
        } else if (element is JsonArray) {
            for (child in element) {
                findDictContaining(child, key)?.let { return it }
            }
        }
        return null
    }

    // accepts the artist when one of its songs or albums carries a local album title
    private suspend fun hasMatchingTrack(artistId: Long, albumKeys: HashSet<String>): Boolean {
        // Checks up to 200 songs of the artist in one lookup request.
        val lookupUrl = "https://itunes.apple.com/lookup?id=$artistId&entity=song&limit=200"
        val body = httpClient.fetch(lookupUrl) ?: return false
        val results = json.parseToJsonElement(body).jsonObject["results"] as? JsonArray
            ?: return false
        for (item in results) {
            val o = item as? JsonObject ?: continue
            val trackKey = Normalizer.normalizeTitle(getString(o, "trackName") ?: "")
                .takeIf { it.length >= 4 }
            // Titles shorter than four characters become null, which never matches since the set
            // holds only strings of four or more characters.
            if (albumKeys.contains(trackKey)) return true
            val collectionKey = Normalizer.normalizeTitle(getString(o, "collectionName") ?: "")
                .takeIf { it.length >= 4 }
            if (albumKeys.contains(collectionKey)) return true
        }
        return false
    }

    fun getString(obj: JsonObject, key: String): String? {
        val v = obj[key] as? JsonPrimitive ?: return null
        // A JSON null gives null; any other primitive gives its text, so a number comes back as
        // its digits.
        return if (v is JsonNull) null else v.content
    }

    /**
     * A missing key, a non-primitive or content that is not an Int gives null.
     */
    private fun getInt(obj: JsonObject, key: String): Int? =
        (obj[key] as? JsonPrimitive)?.intOrNull

    private fun getLong(obj: JsonObject, key: String): Long? {
        val v = obj[key] as? JsonPrimitive ?: return null
        return try {
            // Non-numeric content throws here and is turned into null by the catches below.
            v.long
        } catch (e: SerializationException) {
            null
        } catch (e: NumberFormatException) {
            null
        }
    }

    private fun getMotionVideoUrl(container: JsonObject, key: String, variant: String): String? {
        // Walks container[key], then "dictionary", then the variant object, and accepts only a
        // "video" URL that starts with https.
        val dictionary = (container[key] as? JsonObject)?.get("dictionary") as? JsonObject
            ?: return null
        val motion = dictionary[variant] as? JsonObject ?: return null
        return getString(motion, "video")?.takeIf { it.startsWith("https://") }
    }

}
