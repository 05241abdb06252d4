package app.core

import app.aether.core.lyrics.FileLyricsCache
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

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
 * Asks the store's providers (its fetcher's source, the container's lyric sources, in their order) for
 * [query]: the first lyrics found win and are kept in the store's directory (files/lyrics, [FileLyricsCache]),
 * which answers the next time without asking again.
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
    var reached = false
    var failed = false
    @Suppress("UNCHECKED_CAST")
    for (provider in fetcher.source.invoke() as List<LyricsProvider>) {
        if (!provider.isAvailable()) continue
        val lines = try {
            provider.fetchLyrics(query).also { reached = true }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            null
        } catch (e: Exception) {
            failed = true
            null
        } ?: continue
        val found = FoundLyrics(lines, provider.providerInfo)
        withContext(Dispatchers.IO) { files.write(query.trackId, lines, provider.providerInfo.name) }
        lock.withLock { @Suppress("UNCHECKED_CAST") (cache as HashMap<String, FoundLyrics>)[query.trackId] = found }
        return found
    }
    return when {
        reached -> NotFound
        failed -> ServiceError
        else -> OfflineResult
    }
}
