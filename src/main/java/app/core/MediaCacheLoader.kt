/*
 * Resolves an album's artwork info and its song video for one album id through two layers: a JSON
 * file per id on disk, then a fetch through the store, whose result is written back to disk.
 * Either way, the resolved entry goes into the store's in-memory map under that map's lock. Each
 * cache entry wraps a nullable value, so a lookup that found nothing is cached too, but kept for a
 * shorter time.
 */
package app.core

import java.io.File
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class MediaCacheLoader(
    private val store: ArtworkFetcher,
    private val albumId: String,
    private val artist: String,
    private val album: String,
    private val source: String?,
) {

    suspend fun loadAlbum(): AlbumInfo? {
        // A missing, unparsable or expired file all give null here, and any of them leads to a
        // fresh fetch.
        val cacheFile = store.cacheFile("album:$albumId").takeIf { it.exists() }
        var entry = cacheFile?.let { readAlbumCache(it) }
        if (entry == null) {
            entry = store.fetchAlbumArt(artist, album, source)
            // A null entry from the fetch is neither written nor put in memory, and the method
            // returns null; an entry whose value is null is still written as an empty result.
            if (entry != null) {
                writeAlbumCache(store.cacheFile("album:$albumId"), entry.value)
            }
        }

        // The in-memory map stores the whole entry, so an empty result is remembered there as
        // well.
        val resolved = entry ?: return null
        synchronized(store.albumCache) {
            store.albumCache.put(albumId, resolved)
        }
        return resolved.value
    }

    suspend fun loadSong(): String? {
        val cacheFile = store.cacheFile("song:$albumId").takeIf { it.exists() }
        var entry = cacheFile?.let { readSongCache(it) }
        if (entry == null) {
            entry = store.fetchSongVideo(artist, album, source)
            if (entry != null) {
                writeSongCache(store.cacheFile("song:$albumId"), entry.value)
            }
        }

        val resolved = entry ?: return null
        synchronized(store.songCache) {
            store.songCache.put(albumId, resolved)
        }
        return resolved.value
    }

    private fun readAlbumCache(file: File): AlbumCacheEntry? = runCatching {
        val json = store.json.parseToJsonElement(file.readText()).jsonObject
        val now = System.currentTimeMillis()
        val timestamp = json.getLong("at") ?: 0L
        val film = json.getString("film")
        val logo = json.getString("logo")
        val hasContent = film != null || logo != null
        // Entries with a film or logo live 30 days (2,592,000,000 ms) and empty ones 7 days
        // (604,800,000 ms); a missing "at" reads as 0, which puts the file past either limit.
        val ttl = if (hasContent) 30 * 24L * 60L * 60L * 1000L else 7 * 24L * 60L * 60L * 1000L
        if (now - timestamp > ttl) {
            null
        } else if (!hasContent) {
            AlbumCacheEntry(null)
        } else {
            // A missing or non-numeric aspect falls back to 1.
            AlbumCacheEntry(
                AlbumInfo(
                    film,
                    logo,
                    (json["aspect"] as? JsonPrimitive)?.content?.toFloatOrNull() ?: 1f,
                ),
            )
        }
    }.getOrNull()

    private fun readSongCache(file: File): SongCacheEntry? = runCatching {
        val json = store.json.parseToJsonElement(file.readText()).jsonObject
        // The song cache keeps its video under the "film" key, matching writeSongCache.
        val song = json.getString("film")
        val timestamp = json.getLong("at") ?: 0L
        val ttl = if (song == null) 7 * 24L * 60L * 60L * 1000L else 30 * 24L * 60L * 60L * 1000L
        if (System.currentTimeMillis() - timestamp > ttl) {
            null
        } else {
            SongCacheEntry(song)
        }
    }.getOrNull()

    private fun writeAlbumCache(file: File, info: AlbumInfo?) {
        // Write failures are swallowed; the fetched value is still returned and cached in memory.
        runCatching {
            file.parentFile?.mkdirs()
            val json = buildJsonObject {
                put("at", System.currentTimeMillis())
                info?.film?.let { put("film", it) }
                info?.logo?.let { put("logo", it) }
                info?.aspect?.let { put("aspect", it) }
            }
            file.writeText(json.toString())
        }
    }

    private fun writeSongCache(file: File, video: String?) {
        runCatching {
            file.parentFile?.mkdirs()
            val json = buildJsonObject {
                put("at", System.currentTimeMillis())
                video?.let { put("film", it) }
            }
            file.writeText(json.toString())
        }
    }
}
