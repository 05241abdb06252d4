package app.aether.start

import app.aether.AetherApp
import app.core.Artist
import app.core.LyricsError
import app.core.TimedLines
import app.core.Track
import app.core.fetchLyrics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Lyrics lookup (job 16): the player's Lyrics panel shows the playing song's timed lines from the lyrics
 * service (the content server), and its Sing-Along chip switches the page to sing-along; lyrics found once are kept, so with timed lyrics off they still show,
 * and a song never looked up gives the lookup's "Offline" state.
 */
@RunWith(RobolectricTestRunner::class)
class LyricsStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    @Test
    fun thePlayingSongsLyricsShowInThePlayer() {
        val session = StartSession.startedBehindShield()
        ScreenWait.until(session, "\"Harbour Lights\"")
        session.command("press Harbour Lights")
        ScreenWait.untilPlaying(session, (RuntimeEnvironment.getApplication() as AetherApp).container.playerController)
        session.command("press Open player")
        session.command("wait 1")
        session.command("press Lyrics")
        session.command("wait 1")
        val screen = ScreenWait.until(session, "\"Lights along the harbour\"")
        assertTrue(screen, screen.contains("\"never quite alone\""))
        session.command("press Sing-Along")
        ScreenWait.until(session, "\"Sing-Along ON\"")
    }

    @Test
    fun foundLyricsAreKeptForWhenTimedLyricsAreOff() = runBlocking {
        StartSession.startedBehindShield()
        val container = (RuntimeEnvironment.getApplication() as AetherApp).container
        val song = Track("ytm:sa0000004", "Copper Sky", listOf(Artist("Mira Vale", null)), durationMs = 11_000L)
        val timed = container.mediaStore.timedLyrics

        timed.set(false)
        assertEquals("Offline", (fetchLyrics(container, song, null, false) as LyricsError).title)
        timed.set(true)
        assertEquals("Unison", (fetchLyrics(container, song, null, false) as TimedLines).credit)
        timed.set(false)
        val kept = fetchLyrics(container, song, null, false)
        assertTrue(kept.toString(), kept !is LyricsError && kept.toString().contains("Copper sky is falling"))
    }
}
