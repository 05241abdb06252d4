/*
 * Collects maps of Repository3 entries from a flow and fetches cover art for songs that lack it.
 * Each emitted map goes to downloadMissing, which keeps only kept, keeping or queued songs whose
 * key seenKeys has not held before. It works through them in batches with a pause after each
 * batch. For a song whose cover file already has content, or that has no URL, it at most warms the
 * image loader's cache. Otherwise it takes the image bytes from the image disk cache, or failing
 * that from the network, converts them to JPEG and saves them as the cover. Because seenKeys
 * persists across emissions, a song is handled at most once per instance.
 */
package app.core

import app.aether.AetherApp
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

class PageDownloader(
    private val appContext: AetherApp,
    private val seenKeys: HashSet<Any>,
    private val scope: CoroutineScope
) : FlowCollector<Map<*, Repository3>> {
    override suspend fun emit(browseCache: Map<*, Repository3>) {
        val sharedSet: Map<*, Repository3> = browseCache
        downloadMissing(sharedSet)
    }

    suspend fun downloadMissing(prioritySongs: Map<*, Repository3>) {
        val cx = appContext
        val imageLoader = imageLoaderOf(cx)
        // The disk cache may be null. Every use below goes through a safe call, so with no cache
        // the code falls through to the network step.
        val diskCache = (imageLoader as LoaderImpl).config.diskCacheLazy.value

        // Work queue: kept, keeping or queued songs that were not handed in before.
        val pending = prioritySongs.values
            .filter { it.state == KeepState.Kept || it.state == KeepState.Keeping || it.state == KeepState.Queued }
            .filter { item -> seenKeys.add(CacheKey(item.song.trackId)) }

        // Batches of four, with a short pause after each batch.
        val batches = windowedBatches(pending, 4, 4)
        for (batch in batches) {
            for (item in batch) {
                val song = item.song
                val trackId = song.trackId
                val extras = song.extras

                val file = coverFile(cx, trackId)
                // The first non-null of three extras entries, tried in this order, is the cover
                // URL.
                val url = extras.getString(544) ?: extras.getString(226) ?: extras.getString(800)

                if ((file.isFile && file.length() != 0L) || url == null) {
                    // Cover already on disk (or nothing to fetch): only warm the image cache.
                    if (url != null && url.startsWith("http", ignoreCase = true)
                        && (cx.container.settings.networkCovers as StoredPreference).state.value as Boolean
                    ) {
                        // A hit is only a presence check, so the snapshot is closed at once to
                        // release it.
                        val cached = diskCache?.openSnapshot(url)
                        if (cached != null) {
                            cached.close()
                        } else {
                            val builder = RequestBuilder(cx)
                            builder.data = url
                            builder.size(544)
                            builder.cachePolicy = CacheMode.DISABLED
                            val request = builder.build()
                            // Enqueued without waiting. The result is not used here; it only fills
                            // the loader's cache.
                            imageLoader.enqueue(request)
                        }
                    }
                    continue
                }

                // Prefer the bytes the image cache already holds.
                var bytes: ByteArray? = diskCache?.openSnapshot(url)?.use { cacheHit ->
                    runCatching {
                        val entrySnapshot = cacheHit.snapshot
                        if (entrySnapshot.closed) {
                            throw IllegalStateException("snapshot is closed")
                        }
                        // Reads the whole of the entry's second clean file as the image bytes.
                        entrySnapshot.entry.cleanFiles[1].toFile().readBytes()
                    }.getOrNull()
                }

                // The network is tried only when the cache gave nothing, the URL starts with http
                // (any case) and the network covers setting is on.
                if (bytes == null && url.startsWith("http", ignoreCase = true)
                    && (cx.container.settings.networkCovers as StoredPreference).state.value as Boolean
                ) {
                    bytes = runCatching {
                        val req = Request.Builder()
                            .url(url)
                            .header("User-Agent", "AETHER/3.7.0 (Android music player)")
                            .build()
                        awaitResponse(cx.container.httpClient.newCall(req)).use { resp ->
                            if (!resp.isSuccessful) return@use null
                            val raw = resp.body?.bytes() ?: return@use null
                            // Non-success responses, missing or empty bodies, and bodies of 4 MiB
                            // (4,194,304 bytes) or more all yield null, so nothing is saved.
                            if (raw.isEmpty() || raw.size >= 4 * 1024 * 1024) null else raw
                        }
                    }.getOrNull()
                }

                if (bytes != null) {
                    // toJpeg can return null, and then the song keeps no cover. Its key is already
                    // in seenKeys, so later emissions skip it.
                    val jpeg = toJpeg(bytes)
                    if (jpeg != null) {
                        saveCover(cx, trackId, jpeg)
                    }
                }
            }

            // Runs after every batch, the last one included.
            delay(150L)
        }
    }
}
