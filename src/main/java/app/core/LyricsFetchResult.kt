package app.core

import app.aether.core.lyrics.FileLyricsCache
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Plain lyrics handed to the lookup with the song (the music API's words): the text and who gave it. */
data class LyricsLines(@JvmField val lines: String, @JvmField val label: String?)

/** What the lyrics store answers for a query ([fetch]). */
sealed interface LyricsFetchResult

/** A provider's lyrics and the provider that gave them. */
class FoundLyrics(@JvmField val lines: LyricsResult, @JvmField val source: ProviderInfo) : LyricsFetchResult {
    /** The lines under the name RequestRunner reads them by. */
    val lyrics: LyricsResult get() = lines
}

/** Found lyrics under the name RequestRunner checks for. */
typealias LyricsFetchSuccess = FoundLyrics

/** Timed lyrics are off in the settings, so no provider was asked. */
object TimedLyricsOff : LyricsFetchResult

/** Every provider answered and none had the song. */
object NotFound : LyricsFetchResult

/** No provider could be reached. */
object OfflineResult : LyricsFetchResult

/** A provider failed in another way than the network. */
object ServiceError : LyricsFetchResult

/** A provider asked for a pause. */
class RateLimited : LyricsFetchResult

/**
 * Asks the store's providers (its fetcher's source, the container's lyric sources) for [query] at once: the best
 * ranked lyrics win (MultiStepCoroutine kind 3: word timing, then line timing, then none, then plain text; the earlier
 * provider on a tie) and are kept in the store's directory (files/lyrics, [FileLyricsCache]), which answers the next
 * time without asking again.
 */
suspend fun LyricsStore.fetch(query: LyricsQuery): LyricsFetchResult {
    if (settingsSource.invoke() != true) return TimedLyricsOff
    val files = FileLyricsCache(fileStore.dir)
    lock.withLock {
        @Suppress("UNCHECKED_CAST")
        (cache as HashMap<String, FoundLyrics>)[query.trackId]?.let { return it }
    }
    withContext(Dispatchers.IO) { files.read(query.trackId) }?.let { (kept, source) ->
        val found = FoundLyrics(kept, ProviderInfo(source, ""))
        lock.withLock { @Suppress("UNCHECKED_CAST") (cache as HashMap<String, FoundLyrics>)[query.trackId] = found }
        return found
    }
    @Suppress("UNCHECKED_CAST")
    val providers = (fetcher.source.invoke() as List<LyricsProvider>).filter { it.isAvailable() }
    val results = arrayOfNulls<LyricsFetchResult>(providers.size)
    val best = ValueRef()
    coroutineScope {
        val pending = ArrayList<Any?>()
        providers.forEachIndexed { index, provider -> pending.add(ValuePair(index, async { ask(provider, query) })) }
        val track = TrackInfo(query.durationMs, query.title, query.artist, query.album)
        suspendCoroutineUninterceptedOrReturn<Any?> {
            MultiStepCoroutine(pending, results, query, track, providers, best, it).invokeSuspend(Unit)
        }
        // Providers that could no longer beat the best answer are not awaited.
        coroutineContext.cancelChildren()
    }
    val found = (best.value as RankedLyrics?)?.lyrics
    if (found != null) {
        withContext(Dispatchers.IO) { files.write(query.trackId, found.lines, found.source.name) }
        lock.withLock { @Suppress("UNCHECKED_CAST") (cache as HashMap<String, FoundLyrics>)[query.trackId] = found }
        return found
    }
    return when {
        results.any { it === NotFound } -> NotFound
        results.any { it === ServiceError } -> ServiceError
        else -> OfflineResult
    }
}

/** One provider's answer: its lyrics, NotFound when it has none, OfflineResult when it can't be reached. */
private suspend fun ask(provider: LyricsProvider, query: LyricsQuery): LyricsFetchResult = try {
    provider.fetchLyrics(query)?.let { FoundLyrics(it, provider.providerInfo) } ?: NotFound
} catch (e: CancellationException) {
    throw e
} catch (e: IOException) {
    OfflineResult
} catch (e: Exception) {
    ServiceError
}
