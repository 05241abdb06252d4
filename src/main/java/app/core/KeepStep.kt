package app.core

import android.content.ContentValues
import android.provider.MediaStore
import okhttp3.Request
import java.io.File

/*
 * The keep step that DataPurgeContinuation's kind 0 runs for a kept download no store entry holds yet: the
 * track's link and artwork, and the copy into the phone's Music/AETHER collection. MediaCacheJob's kind 3 is
 * the first commit's full keep step (metadata and artwork written into the file); it is left out, so this
 * plain copy stands for it until it compiles.
 */

/** The track's page on the music service: a watch link for a YouTube Music id, else a search link. */
fun TrackDownloadManager.resolveUrl(track: Track): String {
    val videoId = if (track.trackId.substringBefore(':') == "ytm") VideoIdParser.extractVideoId(track.trackId) else null
    return if (videoId != null) "https://music.youtube.com/watch?v=$videoId"
    else "https://music.youtube.com/search?q=" + java.net.URLEncoder.encode((track.title + " " + track.getArtistNames()).trim(), "UTF-8")
}

/** The track's artwork, fetched through the app's HTTP client; null when it has none or the fetch fails. */
fun TrackDownloadManager.downloadBytes(track: Track): ByteArray? {
    val url = track.artwork.url ?: return null
    app.container.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        return if (response.isSuccessful) response.body?.bytes() else null
    }
}

/**
 * Copies the kept download of [track] into Music/AETHER and records it in the store; null when the download
 * can't be read or the collection refuses the item. [artwork] and [source] are what the full keep step writes
 * into the file's tags.
 */
@Suppress("UNUSED_PARAMETER")
fun MediaStoreHelper.persist(track: Track, artwork: ByteArray?, source: String?): TrackUriEntry? {
    val key = track.trackId
    (tracks.value as Map<*, *>)[CacheKey3(key)]?.let { return it as TrackUriEntry }
    val part = File(File(app.cacheDir, "keeping").apply { mkdirs() }, "${key.hashCode()}.part")
    try {
        if (!downloadTo(part, key)) return null
        val header = ByteArray(12)
        part.inputStream().use { it.read(header) }
        val (extension, mime) = if (String(header, 4, 4, Charsets.ISO_8859_1) == "ftyp") "m4a" to "audio/mp4" else "opus" to "audio/ogg"
        val name = MediaStoreHelper.buildFileName(track, extension)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/AETHER")
            put(MediaStore.MediaColumns.TITLE, track.title)
        }
        val resolver = app.contentResolver
        val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val written = resolver.openOutputStream(uri)?.use { out -> part.inputStream().use { it.copyTo(out) }; true } ?: false
        if (!written) {
            resolver.delete(uri, null, null)
            return null
        }
        val entry = TrackUriEntry(track, uri, name)
        tracks.value = LinkedHashMap(tracks.value as Map<*, *>).apply { put(CacheKey3(key), entry) }
        save()
        return entry
    } finally {
        part.delete()
    }
}
