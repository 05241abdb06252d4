package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

/*
 * The keep step that DataPurgeContinuation's kind 0 runs for a kept download no store entry holds yet: the
 * track's link and artwork, and the copy into the phone's Music/AETHER collection (MediaCacheJob's kind 3).
 */

/** The track's page on the music service: a watch link for a YouTube Music id, else a search link. */
fun TrackDownloadManager.resolveUrl(track: Track): String {
    val videoId = if (track.trackId.substringBefore(':') == "ytm") VideoIdParser.extractVideoId(track.trackId) else null
    return if (videoId != null) "https://music.youtube.com/watch?v=$videoId"
    else "https://music.youtube.com/search?q=" + java.net.URLEncoder.encode((track.title + " " + track.getArtistNames()).trim(), "UTF-8")
}

/** The track's artwork, fetched through the app's HTTP client off the main thread; null when it has none or the fetch fails. */
suspend fun TrackDownloadManager.downloadBytes(track: Track): ByteArray? {
    val url = track.artwork.url ?: return null
    return withContext(Dispatchers.IO) {
        try {
            app.container.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.bytes() else null
            }
        } catch (e: IOException) {
            null
        }
    }
}

/**
 * Copies the kept download of [track] into the phone's collection with [artwork] and [source] in its tags, and
 * records it in the store: MediaCacheJob's kind 3. Null when the download can't be read or kept.
 */
fun MediaStoreHelper.persist(track: Track, artwork: ByteArray?, source: String?): TrackUriEntry? =
    MediaCacheJob(this, track, artwork, source, null, 3).invokeSuspend(Unit) as TrackUriEntry?
