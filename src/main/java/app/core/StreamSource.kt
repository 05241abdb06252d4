package app.core

import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import app.core.ErrorOutcome as ErrorResult

/**
 * Источник на основе внешнего дополнения. Ищет треки через его ресурс "search",
 * получает потоки через ресурс "stream", пропускает только открытые потоки по
 * HTTPS и кэширует найденное. После повторных сбоев уходит на паузу, которая
 * растёт с каждым следующим сбоем.
 */
class StreamSource(
    private val baseUrl: String,
    private val httpClient: OkHttpClient,
    val config: AddonManifest,
    private val headers: () -> Map<String, String>,
    private val losslessCheck: () -> Boolean,
) : MediaSource, LocalProvider {

    private val sourceId: String = addonId(baseUrl)

    override val id: String get() = sourceId

    val displayName: String = config.name

    override val supportedFeatures: Set<Capability> = buildSet {

        if (config.resources.contains("search")) add(Capability.SEARCH)
        // STREAM is offered with search alone, because resolveStreamUrl can fall back to the
        // streamUrl from search results.
        if (config.resources.contains("stream") || config.resources.contains("search")) {
            add(Capability.STREAM)
        }
    }

    // ── Кэш разрешённых потоков ─────────────

    /**
     * Кэш разрешённых потоков.
     * Ключ — id трека в источнике и подставленные опции источника. Значение —
     * поток и время, когда он был получен.
     */
    private val resultCache = ConcurrentHashMap<String, Pair<AddonStream, Long>>()

    // ── Сборка адресов запросов ───────────────────────────

    private fun buildUrl(segments: List<String>): HttpUrl? {
        val url = baseHttpUrl(baseUrl) ?: return null
        val builder = url.newBuilder()
        // 1. Значения опций источника, подставленные по его манифесту.
        val replaced = config.resolveOptions(headers())
        // 2. Добавляем путь-сегменты
        segments.forEach { builder.addPathSegment(it) }
        // 3. Опции уходят в query, если корневой адрес ещё не задаёт
        //    параметр с тем же именем.
        for ((key, value) in replaced.entries) {
            // A parameter already in the root address wins over an option of the same name.
            if (url.queryParameter(key) != null) continue
            builder.addQueryParameter(key, value)
        }
        return builder.build()
    }

    /**
     * Ищет в этом источнике ту же запись, что и [track]: перебирает запросы
     * «название и артист» и «название», отбирает кандидатов по названию, версии,
     * артистам и длительности и разрешает поток лучшего из них.
     * Возвращает null, если поиск недоступен, не удался или совпадения нет.
     */
    suspend fun resolveStream(track: Track): AddonStream? {
        if (!canSearch()) { return null }
        val copies = linkedMapOf<String, AddonTrack>()
        val parsed = TitleParser.parse(track.title, track.getSearchKey())
        val titleQuery = listOf(parsed.name, parsed.signature.suffix.replace(" | ", " "))
            .filter { !it.isBlank() }
            .joinToString(" ")
        val artist = track.artists.firstOrNull()?.name?.takeUnless { it.isBlank() } ?: track.getSearchKey()
        val fullQuery = "$titleQuery $artist".trim()
        // The title-and-artist query runs first, then the title alone. Candidates pile up across
        // queries. A search error ends the whole lookup with null instead of trying the next
        // query.
        for (q in listOfNotNull(
            if (artist.isBlank() || titleQuery.isBlank()) null else fullQuery,
            if (titleQuery.isBlank()) null else titleQuery,
        ).distinct()) {
            when (val found = searchTracks(q)) {
                is Success -> found.value.forEach { copies.putIfAbsent(it.trackId, it) } // dedup by trackId
                is ErrorResult -> return null
            }
            val best = copies.values.toList()
                .filter { isSameRecording(track, it) }
                .sortedWith(compareBy<AddonTrack> { abs((track.durationMs ?: 0L) - (it.durationMs ?: 0L)) })
                .firstOrNull() ?: continue
            val resolved = resolveStreamUrl(best.trackId, best.streamUrl, "$sourceId:${best.trackId}")
            // Only the best candidate is resolved. If its stream fails, null is returned without
            // trying the other candidates.
            return (resolved as? Success)?.value?.let { StreamInfo.withServedBy(it, displayName) }
        }
        return null
    }

    /** Совпадают ли название, версия, артисты и длительность (±2,5 с) трека и кандидата. */
    private fun isSameRecording(track: Track, candidate: AddonTrack): Boolean {
        if (candidate.preview) return false
        val candidateArtist = candidate.artist
        val mine = TitleParser.parse(track.title, track.getSearchKey())
        val theirs = TitleParser.parse(candidate.title, candidateArtist ?: "")
        val explicit = candidate.explicit
        // A candidate with an unknown explicit flag is not rejected on that ground.
        if (explicit != null && explicit != track.explicit) return false
        // Versions are compared only when canonical() gives a value for both sides.
        val myVersion = (mine.version ?: VersionKind.UNKNOWN).canonical()
        if (myVersion != null) {
            val theirVersion = (theirs.version ?: VersionKind.UNKNOWN).canonical()
            if (theirVersion != null && myVersion != theirVersion) return false
        }
        val myTitle = mine.signature
        val theirTitle = theirs.signature
        // An empty core title never matches anything.
        if (myTitle.core.isEmpty() || myTitle.core != theirTitle.core || myTitle.qualifiers != theirTitle.qualifiers) {
            return false
        }
        if (myTitle.qualifiers.isNotEmpty() && myTitle.suffix != theirTitle.suffix) return false
        // My artist keys come from the search key, the listed artists and the featured names in
        // the title.
        val myArtists = artistKeys(listOf(track.getSearchKey()) + track.artists.map { it.name }, mine.featured)
        val theirArtists = artistKeys(listOfNotNull(candidateArtist), theirs.featured)
        if (myArtists.isEmpty() || theirArtists.isEmpty() || myArtists.intersect(theirArtists).isEmpty()) {
            return false
        }
        // Приглашённые артисты каждой стороны должны найтись среди артистов другой.
        val theirFeatured = theirs.featured.flatMap { artistNameKeys(it) }.toSet()
        if (theirFeatured.isNotEmpty() && theirFeatured.intersect(myArtists).isEmpty()) return false
        val myFeatured = mine.featured.flatMap { artistNameKeys(it) }.toSet()
        if (myFeatured.isNotEmpty() && myFeatured.intersect(theirArtists).isEmpty()) return false
        // A missing duration on either side rejects the candidate.
        val duration = track.durationMs ?: return false
        val candidateDuration = candidate.durationMs ?: return false
        if (abs(duration - candidateDuration) > 2500L) return false
        // Both sides must agree on the REMASTER tag unless isRemasterExempt allows the pair.
        return myTitle.variants.contains(VersionVariant.REMASTER) == theirTitle.variants.contains(VersionVariant.REMASTER) ||
            isRemasterExempt(track, candidate)
    }

    private fun recordFailure(reason: String) {
        updateLastFailure(reason)
        failures++
        if (failures >= 2) {
            val exp = (failures - 2).coerceAtMost(4)
            // Worked numbers for the pause: failures 2, 3, 4 and 5 give 30 s, 60 s, 120 s and 240
            // s. From 6 on the exponent stays at 4, so the pause stays at 480 s, below the 900 s
            // cap.
            val duration = (30_000L * (1L shl exp)).coerceAtMost(900_000L)
            startCooldown(duration, reason)
        }
    }

    private suspend fun <T> fetchWithTimeout(
        url: HttpUrl, parse: (String) -> Outcome<T>
    ): Outcome<T> {
        // While a pause is active no request is sent. The error carries the remaining pause in
        // milliseconds.
        if (clock() < cooldownUntil) return ErrorResult(TransientError(cooldownUntil - clock()))
        return try {
            val outcome = withTimeoutOrNull(8000L) {
                // runInterruptible lets the timeout interrupt the blocking execute() call. Without
                // it the 8 s limit would not stop a hung call.
                runInterruptible {
                    httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                        parse(response.body?.string().orEmpty())
                    }
                }
            }
            if (outcome == null) {
                recordFailure("It didn't answer in time.")
                ErrorResult(ConnectionError)
            } else {
                outcome
            }
        } catch (e: CancellationException) {
            // This catch must stay above the RuntimeException branch. CancellationException is a
            // RuntimeException, so without it a cancelled caller would be counted as a failure and
            // could start a pause. The timeout itself never reaches here, because
            // withTimeoutOrNull turns it into null.
            throw e
        } catch (e: IOException) {
            recordFailure("It couldn't be reached.")
            ErrorResult(ConnectionError)
        } catch (e: RuntimeException) {
            // Errors thrown by parse land here, for example a decode error in AddonJson.
            recordFailure("Its answer couldn't be read.")
            ErrorResult(NoResponseError(null))
        }
    }

    private suspend fun <T> request(url: HttpUrl, parse: (String) -> Outcome<T>): Outcome<T> =
        withContext(Dispatchers.IO) { fetchWithTimeout(url, parse) }

    private fun isAllowed(): Boolean = !config.requiresLosslessOutput || losslessCheck()

    /**
     * Search is also refused during a pause, so resolveStream returns null without sending a
     * request.
     */
    private fun canSearch() = clock() >= cooldownUntil && config.resources.contains("search") && isAllowed()

    /** Есть ли в плейлисте HLS ключ шифрования, отличный от METHOD=NONE. */
    private fun hasEncryptionKey(playlist: String): Boolean {
        for (rawLine in playlist.lineSequence()) {
            val line = rawLine.trim()
            if ((line.startsWith("#EXT-X-KEY") || line.startsWith("#EXT-X-SESSION-KEY")) &&
                !line.contains("METHOD=NONE")
            ) {
                return true
            }
        }
        return false
    }

    /** Текст манифеста по адресу или null, если его не удалось получить. */
    private suspend fun fetchManifest(url: String, headers: Map<String, String>): String? =
        withContext(Dispatchers.IO) {
            // Any failure, including a non-2xx status, gives null.
            runCatching {
                val request = Request.Builder()
                    .url(url)
                    .apply { headers.forEach { (name, value) -> header(name, value) } }
                    .build()
                httpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            }.getOrNull()
        }

    /** Защищён ли поток; непрочитанный манифест считается защищённым. */
    private suspend fun checkProtected(manifestUrl: String, headers: Map<String, String>, type: ManifestType): Boolean {
        // A manifest that can't be fetched counts as protected, so the stream is refused.
        val manifest = fetchManifest(manifestUrl, headers) ?: return true
        return when (type) {
            ManifestType.NONE -> false
            ManifestType.DASH -> {
                manifest.contains("ContentProtection") || manifest.contains("cenc:")
            }
            ManifestType.HLS -> {
                if (hasEncryptionKey(manifest)) return true
                // Only the first URI line is followed, which is the first variant of a master
                // playlist. If there is no URI line and no key, the stream counts as open.
                val mediaLine = manifest.lineSequence()
                    .map { it.trim() }
                    .firstOrNull { it.isNotEmpty() && !it.startsWith("#") } ?: return false
                // A relative variant path is resolved against the manifest's own address.
                val base = manifestUrl.toHttpUrlOrNull() ?: return true
                val abs = base.resolve(mediaLine)?.toString() ?: return true
                val variant = fetchManifest(abs, headers) ?: return true
                hasEncryptionKey(variant)
            }
        }
    }

    @Volatile var cooldownUntil: Long = 0L
        private set
    @Volatile
    var cooldownReason: String? = null
        private set
    val clock: () -> Long = { System.currentTimeMillis() }
    private val searchCache = ConcurrentHashMap<String, AddonTrack>()
    @Volatile private var failures = 0
    @Volatile var lastFailure: String? = null
        private set
    /** Счётчик изменений состояния: паузы и смены последней ошибки. */
    private val _state = MutableStateFlow(0L)
    val state: StateFlow<Long> = _state
    private fun bump() { _state.value++ }
    private fun startCooldown(duration: Long, reason: String) {
        cooldownUntil = clock() + duration
        cooldownReason = reason
        bump()
    }

    private fun updateLastFailure(reason: String?) {
        // Counter observers are notified only when the reason actually changes.
        if (lastFailure != reason) {
            lastFailure = reason
            bump()
        }
    }

    suspend fun searchTracks(query: String): Outcome<List<AddonTrack>> {
        val base = buildUrl(listOf("search")) ?: return ErrorResult(AddressError("address"))
        val url = base.newBuilder().addQueryParameter("q", query).build()
        val result = request(url) { body -> Success(AddonJson.decodeTracks(body)) }
        if (result is Success) {
            // Past 2000 entries the whole cache is cleared, not trimmed. Tracks found before that
            // can then be resolved only through the stream resource.
            if (searchCache.size > 2000) searchCache.clear()
            result.value.forEach { item -> searchCache[item.trackId] = item }
        }
        return result
    }

    private suspend fun resolveStreamUrl(trackId: String, fallbackUrl: String?, fullTrackId: String): Outcome<AddonStream> {
        val options = config.resolveOptions(headers())
        // TreeMap sorts the options, so the same options in any order give one key. For example,
        // trackId "42" with {b=2, a=1} gives "42|a=1&b=2".
        val cacheKey = trackId + "|" + TreeMap(options).entries.joinToString("&") { "${it.key}=${it.value}" }

        // 1. Проверка кэша с TTL
        resultCache[cacheKey]?.let { (stream, createdAt) ->
            val cacheAge = clock() - createdAt
            // A cached stream is reused only while it is under 10 minutes old and has at least 60
            // s left before expiresAtMs. A null expiry counts as never expiring.
            if (cacheAge < 600_000L && (stream.expiresAtMs ?: Long.MAX_VALUE) > clock() + 60_000L) {
                return Success(stream)
            }
        }

        // 2. Грузим из источника; без ресурса "stream" берём адрес из результатов поиска
        var addonStream: StreamResponse? = null
        var failure: ErrorResult? = null
        if (config.resources.contains("stream")) {
            val url = buildUrl(listOf("stream", trackId)) ?: return ErrorResult(AddressError("address"))
            when (val fetched = request(url) { body -> Success(AddonJson.decodeStream(body)) }) {
                is Success -> {
                    val response = fetched.value
                    if (response.error == null && !response.url.isBlank()) {
                        addonStream = response
                    } else {
                        // The source's error text is cut to 160 characters.
                        failure = ErrorResult(ErrorMessage(response.error?.take(160) ?: "no stream"))
                    }
                }
                is ErrorResult -> failure = fetched
            }
        }
        // Order of choice: the stream resource's answer, then the search result's streamUrl, then
        // that resource's failure, then "no stream".
        val stream = addonStream
            ?: fallbackUrl?.let { StreamResponse(it, null, 0) }
            ?: return failure ?: ErrorResult(ErrorMessage("no stream"))

        // 3. Пропускаем только открытые потоки по HTTPS (HTTP — лишь для локального адреса)
        if (stream.encrypted) {
            return ErrorResult(ErrorMessage("This source's stream is encrypted, and AETHER plays open media only."))
        }
        val parsed = runCatching { stream.url.toHttpUrlOrNull() }.getOrNull()
        val isLocal = parsed?.host == "localhost" || parsed?.host == "127.0.0.1"
        // && binds tighter than ||, so plain http passes only for localhost or 127.0.0.1.
        if (parsed == null || !(parsed.scheme == "https" || parsed.scheme == "http" && isLocal)) {
            return ErrorResult(ErrorMessage("The source's stream address must use HTTPS."))
        }
        val type = when {
            stream.format == "dash" -> ManifestType.DASH
            stream.format == "hls" -> ManifestType.HLS
            // The query string is stripped first, so "x.m3u8?token=1" is still detected as HLS.
            stream.url.substringBefore('?').endsWith(".mpd", ignoreCase = true) -> ManifestType.DASH
            stream.url.substringBefore('?').endsWith(".m3u8", ignoreCase = true) -> ManifestType.HLS
            else -> ManifestType.NONE
        }
        if (type != ManifestType.NONE && checkProtected(stream.url, stream.headers, type)) {
            return ErrorResult(ErrorMessage("This source's stream is protected, and AETHER plays open media only."))
        }

        // The app's stream keeps no channel count; the track's full id is its cache key.
        val resolved = AddonStream(
            stream.url,
            stream.headers,
            stream.mimeType,
            stream.codec,
            stream.bitrate,
            stream.sampleRate,
            stream.bitDepth,
            null,
            stream.expiresAtMs,
            fullTrackId,
            type,
            null,
        )
        // The cache stores the time of resolution, not the time the stream expires.
        resultCache[cacheKey] = resolved to clock()
        return Success(resolved)
    }

    override suspend fun search(query: String, filter: SearchFilter?): Outcome<SearchPage> {
        if (!config.resources.contains("search")) return ErrorResult(NotSupported)
        if (!isAllowed()) {
            return ErrorResult(
                ErrorMessage("It asks to be used only with an output that carries lossless audio, and none is connected.")
            )
        }
        return when (val found = searchTracks(query)) {
            is Success -> {
                val tracks = found.value.map { item ->
                    val artworkUrl = item.artworkUrl
                    Track(
                        trackId = "$sourceId:${item.trackId}",
                        title = item.title,
                        artists = listOfNotNull(item.artist?.let { Artist(it, null) }),
                        album = item.album?.let { AlbumRef(it, null) },
                        durationMs = item.durationMs,
                        artwork = if (artworkUrl != null) {
                            ArtworkSource(listOf(ArtworkImage(artworkUrl, 0, 0)))
                        } else {
                            ArtworkSource.EMPTY
                        },
                        explicit = item.explicit == true,
                        // The source is known by the id's "addon-…:" prefix; the app's track keeps no source name.
                    )
                }
                Success(SearchPage(tracks, emptyList<SearchFilter>(), null, tracks.isEmpty()))
            }
            is ErrorResult -> found
        }
    }

    override suspend fun resolve(trackId: String, prefetch: Boolean): Outcome<AddonStream> {
        if (!isAllowed()) {
            return ErrorResult(
                ErrorMessage("It asks to be used only with an output that carries lossless audio, and none is connected.")
            )
        }

        // "addon-1a2b:xyz" gives "xyz". An id with no colon is used as it is.
        val rawTrackId = trackId.substringAfter(':')
        // An entry exists only if this track came back from a search since the last cache clear.
        val entry = searchCache[rawTrackId]
        // resolve stream url
        return resolveStreamUrl(rawTrackId, entry?.streamUrl, trackId)
    }

    companion object {
        /** Корневой адрес источника; null, если это не URL. */
        fun baseHttpUrl(baseUrl: String): HttpUrl? = baseUrl.trim().trimEnd('/').toHttpUrlOrNull()

        /** Идентификатор источника, выводимый из его корневого адреса. */
        fun addonId(baseUrl: String): String =
            "addon-" + Integer.toHexString(baseUrl.trim().trimEnd('/').hashCode())
    }
}
