package app.core

import app.aether.AetherApp
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.connection.RealCall

/**
 * Loads cover art bytes for a track. Order:
 *   1. Local cover file
 *   2. Image disk cache entry for each of the urls
 *   3. Download of each http(s) url
 *
 * When a fallback url is set, an image request for the local cover file
 * (or the fallback url) is enqueued afterwards.
 *
 * Returns the cover bytes or null.
 */
class ArtworkFetcher2(
    private val repository: ArtworkRepository,
    private val track: Track,
    private val urls: List<String>,
    private val fallbackUrl: String?,
) : suspend (TaskScope) -> ByteArray? {

    /** The form RequestRunner makes it in: the continuation comes with each run. */
    constructor(repository: ArtworkRepository, track: Track, urls: List<String>, fallbackUrl: String?, completion: Continuation<*>?) :
        this(repository, track, urls, fallbackUrl)

    override suspend fun invoke(p1: TaskScope): ByteArray? {
        val app: AetherApp = repository.app
        // Only a non-empty regular file counts. A read failure falls through to the disk cache.
        val file: File = CloseUtil.coverFile(app, track.trackId)
        var bytes: ByteArray? =
            if (file.isFile && file.length() > 0L) {
                runCatching { FileIo.readAll(file) }.getOrNull()
            } else {
                null
            }
        if (bytes == null) {
            val diskCache =
                (ImageLoaders.get(app) as ImageLoaderImpl).components.diskCache.value as DiskStore?
            if (diskCache != null) {
                // The first url whose cached entry converts to cover bytes wins and stops the
                // loop.
                for (url in urls) {
                    val cached =
                        (diskCache as DiskStoreImpl).openSnapshot(url)?.use { snapshot ->
                            runCatching {
                                val entrySnapshot = snapshot.source
                                // A closed snapshot throws inside runCatching, so it counts as a
                                // cache miss.
                                if (entrySnapshot.closed) {
                                    throw IllegalStateException("snapshot is closed")
                                }
                                FileIo.readAll((entrySnapshot.entry.files[1] as StoragePath).toFile())
                            }.getOrNull()
                        }
                    if (cached != null && cached.isNotEmpty()) {
                        // A null conversion keeps the loop going with the next url.
                        bytes = CloseUtil.toCoverBytes(cached)
                        if (bytes != null) {
                            CloseUtil.saveCoverIfMissing(app, track.trackId, bytes)
                            break
                        }
                    }
                }
            }
        }
        if (bytes == null) {
            for (url in urls) {
                // The case-insensitive "http" prefix also admits https; other schemes are skipped.
                if (!url.startsWith("http", ignoreCase = true)) {
                    continue
                }
                val downloaded =
                    runCatching {
                        val client: OkHttpClient = repository.httpClient
                        val request: Request =
                            Request.Builder()
                                .url(url)
                                .header("User-Agent", "AETHER/3.7.0 (Android music player)")
                                .build()
                        // use closes the response. Any failure inside runCatching other than
                        // cancellation becomes null and the next url is tried.
                        HttpCalls.await(RealCall(client, request, false)).use { response: Response ->
                            if (response.isSuccessful) {
                                val body: ResponseBody? = response.body
                                // Empty bodies and bodies of 4 MiB or more are rejected.
                                body?.bytes()?.takeIf { it.isNotEmpty() && it.size < 4194304 }
                            } else {
                                null
                            }
                        }
                    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                if (downloaded != null) {
                    bytes = CloseUtil.toCoverBytes(downloaded)
                    if (bytes != null) {
                        CloseUtil.saveCoverIfMissing(app, track.trackId, bytes)
                        break
                    }
                }
            }
        }
        val fallback = fallbackUrl
        if (fallback != null) {
            try {
                val coverFile = CloseUtil.coverFile(app, track.trackId)
                // A cover file saved just above is preferred over the fallback url.
                val data: Any = if (coverFile.isFile && coverFile.length() > 0L) coverFile else fallback
                val loader = ImageLoaders.get(app)
                val builder = RequestBuilder(app)
                builder.data = data
                builder.applyFlags(544)
                val extras = builder.extras()
                extras.values.put(RequestExtras.toggleKey, false)
                val request = builder.build()
                (loader as ImageLoaderImpl).enqueue(request)
            } catch (e: Throwable) {
                // Enqueue failures don't affect the returned bytes.
            }
        }
        // Null when every source failed; the fallback enqueue never changes the result.
        return bytes
    }
}
