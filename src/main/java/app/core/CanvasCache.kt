/*
 * Looks up a canvas URL for a song by matching its title, artist and album against a remotely
 * fetched list of entries. getCanvases guards that list with a mutex, so concurrent callers share
 * one fetch, and refetches only once the deadline in lastFetchTime has passed.
 * findCanvasForVersion returns the url of the first entry that passes the title, artist-name and
 * album checks, or null.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

class CanvasCache(private val client: ContentFetcher) {
    @Volatile private var cachedCanvases: List<CanvasEntry> = emptyList()
    /**
     * Holds the time before which no refetch happens, not the time of the last fetch; starting at
     * 0 makes the first call fetch.
     */
    @Volatile private var lastFetchTime: Long = 0
    private val clock: () -> Long = { System.currentTimeMillis() }
    private val mutex = Mutex()

    // Serves the cached list until lastFetchTime; refetches for 30 minutes, or 2 minutes after an empty result.
    private suspend fun getCanvases(): List<CanvasEntry> {
        mutex.withLock {
            val now = clock()
            if (now < lastFetchTime) return cachedCanvases
            val json = client.fetch(CANVAS_URL)
            val result = (if (json != null) parseCanvases(json) else null) ?: emptyList()
            // An empty or failed fetch keeps the previous list, so callers still get the old
            // entries during the two-minute retry window.
            if (result.isNotEmpty()) cachedCanvases = result
            val ttl = if (result.isNotEmpty()) 30L * 60 * 1000 else 2L * 60 * 1000
            lastFetchTime = now + ttl
            return cachedCanvases
        }
    }

    suspend fun findCanvasForVersion(title: String, artist: String, album: String?): String? {
        val canvases = getCanvases()
        val inputParsed = TitleParser.parse(title, artist)
        val inputTitle = inputParsed.slowMatch.key
        val inputArtistName = artist
        val inputAlbumName = album

        return canvases.find { entry ->
            val entryTitle = entry.title
            val entryArtist = entry.artist
            val entryAlbum = entry.album
            val entryParsed = TitleParser.parse(entryTitle, entryArtist)
            // An empty input title never matches; parsed title keys and featured artists must be equal.
            if (inputTitle.isEmpty() || inputTitle != entryParsed.slowMatch.key ||
                inputParsed.artists != entryParsed.artists
            ) return@find false

            val inputNames = NameNormalizer.extractNames(inputArtistName)
            if (inputNames.isEmpty()) return@find false
            val entryNames = NameNormalizer.extractNames(entryArtist)
            // At least one extracted name must appear in both artist strings; for example, an
            // entry crediting two artists matches an input naming either one.
            if (entryNames.isEmpty() || entryNames.none { it in inputNames }) return@find false

            // A missing album on either side does not count against the entry; only two non-empty
            // album keys that differ can reject it.
            if (inputAlbumName.isNullOrBlank() || entryAlbum.isBlank()) return@find true
            val inputAlbum = TitleParser.parse(inputAlbumName, "").slowMatch.key
            val entryAlbumParsed = TitleParser.parse(entryAlbum, "").slowMatch.key
            if (inputAlbum.isEmpty() || entryAlbumParsed.isEmpty()) return@find true
            inputAlbum == entryAlbumParsed
        }?.url
    }

    companion object {
        private const val CANVAS_URL = "https://canvas.example/canvas.json"

        @JvmField val parserLazy: Json = Json

        @Suppress("UNCHECKED_CAST")
        private fun parseCanvases(jsonString: String): List<CanvasEntry>? = SongListParser.parseSongs(jsonString) as List<CanvasEntry>
    }
}
