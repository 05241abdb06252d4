/*
 * Finds an audio source for a video id without blocking. resolveSource answers from a kept file or
 * an earlier outcome in resolvedSources; otherwise it launches fetchAndCache on the IO dispatcher
 * and returns null, leaving the outcome for a later call. fetchAndCache reuses the kept cache,
 * passes local uris through, and downloads cacheable streams whole into the automix cache.
 * inFlight allows one fetch per id, and failureTimes holds an id back after an IOException.
 */
package app.core

import android.media.MediaDataSource
import android.net.Uri
import android.os.SystemClock
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.aether.player.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

class MediaCache(val svc: PlaybackService, val streamSource: AetherEnv, val scope: CoroutineScope) {
    companion object { private const val RETRY_COOLDOWN_MS = 60_000L
        private const val LISTEN_BITRATE_MAX_HZ = 48_000
        /**
         * 125,829,120 bytes is 120 × 1,048,576, i.e. 120 MiB.
         */
        private const val LISTEN_BUDGET_BYTES = 125_829_120L
        /**
         * A missing rate or length counts as 0; e.g. 44,100 Hz and 8 MB with no manifest passes,
         * while 96,000 Hz fails.
         */
        fun isCacheable(r: StreamInfo): Boolean = r.manifest == ManifestType.NONE &&
                (r.sampleRateHz ?: 0) <= LISTEN_BITRATE_MAX_HZ &&
                (r.contentLength ?: 0L) <= LISTEN_BUDGET_BYTES }
    val trackStates = ConcurrentHashMap<String, TrackState>()
    /**
     * Outcome per id, checked before any fetch; nothing here removes entries, so EmptySource keeps
     * an id from being fetched again.
     */
    val resolvedSources = ConcurrentHashMap<String, SourceResult>()
    val inFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val failureTimes = ConcurrentHashMap<String, Long>()

    // Resolve the source for a video id: local kept/offline file first, then a requested cache span.
    fun resolveSource(videoId: String): SourceStream? {
        val kept = streamSource.keptFile(TrackId(videoId))
        if (kept != null) return QueueSource(kept.toString()) { UriMediaDataSource(svc, kept) }
        val result = resolvedSources[videoId]
        when (result) {
            is LocalSource -> return QueueSource(result.uri.toString()) { UriMediaDataSource(svc, result.uri) }
            is CachedSource -> return QueueSource(result.url) { CachedMediaDataSource(result.cache, result.key, result.length) }
            EmptySource -> return null
            null -> { /* proceed to fetch */ }
        }
        val lastFailure = failureTimes[videoId]
        // E.g. a failure at 10,000 ms blocks calls until 70,000 ms; at 40,000 the gap of 30,000 is
        // under the cooldown.
        if (lastFailure != null && SystemClock.elapsedRealtime() - lastFailure < RETRY_COOLDOWN_MS) return null
        // add is atomic and false for an id already present, so concurrent callers launch one
        // fetch; finally frees the id on any exception.
        if (inFlight.add(videoId)) scope.launch(Dispatchers.IO) {
            try {
                resolvedSources[videoId] = fetchAndCache(videoId)
            } catch (e: IOException) {
                failureTimes[videoId] = SystemClock.elapsedRealtime()
            } finally {
                inFlight.remove(videoId)
            }
        }
        return null
    }

    @Throws(IOException::class)
    suspend fun fetchAndCache(videoId: String): SourceResult {
        if (MediaRegistry.INSTANCE.isCached(svc, videoId)) {
            val cache = MediaRegistry.INSTANCE.getKeptCache(svc)
            val key = "track:$videoId"
            return CachedSource(cache, key, ContentMetadata.getContentLength(cache.getContentMetadata(key)))
        }

        val playable = trackStates[videoId]
        // LISTEN is chosen only when trackStates has an entry that is not a cold start; any other
        // case asks with KEEP.
        val listenBudget = playable != null && !playable.coldStart
        val priority = if (listenBudget) FetchMode.LISTEN else FetchMode.KEEP
        var result: StreamInfo = requestStream(videoId, priority, playable?.track)
        // A LISTEN answer that fails isCacheable is asked again with KEEP and no pre-resolved
        // track.
        if (listenBudget && !isCacheable(result)) result = requestStream(videoId, FetchMode.KEEP, null)
        
        val streamUrl = result.url
        val cacheKey = result.cacheKey
        val local = Uri.parse(streamUrl)
        if (local.scheme?.lowercase() in setOf("file", "content")) return LocalSource(local)
        if (!isCacheable(result)) {
            Objects.toString(result.manifest)
            return EmptySource
        }
        
        SystemClock.elapsedRealtime()
        val cache = MediaRegistry.INSTANCE.getAutomixCache(svc)
        val httpSource = OkHttpDataSource.Factory(streamSource.http).createDataSource()
        val upstream = ChunkedDataSource(DefaultDataSource(svc.applicationContext, httpSource), 2_097_152L)
        // FLAG_BLOCK_ON_CACHE makes reads wait for a locked cache span instead of bypassing the
        // cache.
        val cacheSource = CacheDataSource(cache, upstream, CacheDataSource.FLAG_BLOCK_ON_CACHE)
        // The DataSpec key ties the cached bytes to cacheKey rather than the url, matching the
        // lookup after the write.
        val dataSpec = DataSpec.Builder()
            .setUri(Uri.parse(streamUrl))
            .setHttpRequestHeaders(result.headers)
            .setKey(cacheKey)
            .build()
        // Downloads the whole stream into the cache before it is handed out.
        CacheWriter(cacheSource, dataSpec, null, null).cache()
        val totalBytes = ContentMetadata.getContentLength(cache.getContentMetadata(cacheKey))
        // Whole means a known positive length with every byte from 0 to it cached; otherwise the
        // IOException below puts the id into the cooldown.
        if (totalBytes > 0L && cache.isCached(cacheKey, 0, totalBytes)) {
            SystemClock.elapsedRealtime()
                return CachedSource(cache, cacheKey, totalBytes)
        }
        throw IOException("the cache didn't keep it whole")
    }

/**
 * Any answer other than FoundStream becomes an IOException, which resolveSource treats as a
 * failure.
 */
@Throws(IOException::class)
suspend fun requestStream(videoId: String, priority: FetchMode, preResolved: Track?): StreamInfo = when (val r = streamSource.stream(TrackId(videoId), priority, preResolved)) {
    is FoundStream -> r.source
    else -> throw IOException("no stream: $r")
}

    /**
     * The audio of [videoId] for analysis, if ready now: the id, the source's key (a uri or cache
     * key) and how to open it. Null starts a fetch when none is under way (see resolveSource).
     */
    fun resolve(videoId: String): Triple<String, String, () -> MediaDataSource?>? {
        val stream = resolveSource(videoId) ?: return null
        return Triple(videoId, stream.key) { stream.open() }
    }
}
