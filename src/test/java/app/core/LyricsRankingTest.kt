package app.core

import app.aether.AetherApp
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The lyrics lookup (job 16) asks its providers at once and keeps the best ranked answer (MultiStepCoroutine kind 3):
 * word timing beats line timing beats plain text, whichever provider answers first.
 */
@RunWith(RobolectricTestRunner::class)
class LyricsRankingTest {
    private class Provider(client: HttpFetcher, name: String, private val wait: Long, private val lyrics: LyricsResult) :
        LyricsProvider(client) {
        override val providerInfo = ProviderInfo(name, "")
        override fun isAvailable() = true
        override fun getId() = providerInfo.name
        override suspend fun fetchLyrics(query: LyricsQuery): LyricsResult {
            delay(wait)
            return lyrics
        }
    }

    @Test
    fun wordTimedLyricsWinOverEarlierAnswers() = runBlocking {
        val client = HttpFetcher((RuntimeEnvironment.getApplication() as AetherApp).container)
        val lineTimed = SyncedLyrics(listOf(LyricsLine(1000L, "Line", null, emptyList<Any>(), null, false)), false)
        val wordTimed = SyncedLyrics(listOf(LyricsLine(1000L, "Line", null, listOf("Line"), null, false)), false)
        val store = LyricsStore()
        store.fetcher = LyricsFetcher {
            listOf(Provider(client, "Plain", 0L, PlainLyrics(listOf("Line"))), Provider(client, "Lines", 10L, lineTimed),
                Provider(client, "Words", 200L, wordTimed))
        }
        store.fileStore = FileStore(File(RuntimeEnvironment.getApplication().cacheDir, "ranked"))
        store.settingsSource = { true }
        store.format = Json
        store.lock = Mutex()
        store.cache = HashMap<Any?, Any?>()

        val found = store.fetch(LyricsQuery("ytm:x", "Song", "Artist", null, null, null)) as FoundLyrics
        assertEquals("Words", found.source.name)
    }
}
