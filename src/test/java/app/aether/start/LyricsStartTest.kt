package app.aether.start

import app.aether.AetherApp
import app.core.Artist
import app.core.CastLyricsBridge
import app.core.LyricsError
import app.core.LyricsPlusProvider
import app.core.LyricsProvider2
import app.core.LyricsQuery
import app.core.SyncedLyrics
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
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Lyrics lookup: the player's Lyrics panel shows the playing song's timed lines from the lyrics
 * service (the content server; LyricsPlus, whose words are timed and so win, and the music API's lyrics tab answer there too), the sung line following the position, and its Sing-Along chip turns on (only its label: the page's style is the lyrics style); a song no service knows gets "No words for this one", a music video no lyrics; lyrics found once are kept, so with timed lyrics off they still show,
 * and a song never looked up gives the lookup's "Offline" state; a phone song shows the .lrc beside it in a lyrics folder picked in Settings,
 * its Korean line also in Latin letters.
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
        openLyricsOf(session, "Harbour Lights")
        session.command("wait 1")
        val screen = ScreenWait.until(session, "\"Lights along the harbour\"")
        assertTrue(screen, screen.contains("\"never quite alone\"") && screen.contains("\"Words: LyricsPlus  \u00b7  word by word\""))
        session.command("press Sing-Along")
        ScreenWait.until(session, "\"Sing-Along ON\"")
        // The sung line follows the player's position: its overlay copy shows it a third time.
        session.command("tap Seek bar 0.1")
        session.command("wait 1")
        assertEquals(session.screen(), 3, copies(session, "Lights along the harbour"))
        session.command("tap Seek bar 0.8")
        session.command("wait 1")
        assertEquals(session.screen(), listOf(2, 3), listOf(copies(session, "Lights along the harbour"), copies(session, "never quite alone")))
        // A song that no lyrics service knows gets the lookup's own message (Paper Compass, then Slow Tide).
        session.command("press Next")
        session.command("press Next")
        ScreenWait.until(session, "\"No words for this one\"")
    }

    private fun copies(session: StartSession, line: String) = session.screen().split("\"$line\"").size - 1

    /** A music video's Lyrics panel gives the lookup's reason instead of words, which would drift from the video's own clock. */
    @Test
    fun aMusicVideosLyricsPanelSaysVideosHaveNone() {
        val session = StartSession.startedBehindShield()
        ScreenWait.until(session, "\"Long Way Round\"")
        openLyricsOf(session, "Long Way Round")
        ScreenWait.until(session, "\"No lyrics for videos\"")
    }

    @Test
    fun foundLyricsAreKeptForWhenTimedLyricsAreOff() = runBlocking {
        StartSession.startedBehindShield()
        val container = (RuntimeEnvironment.getApplication() as AetherApp).container
        val song = Track("ytm:sa000000004", "Copper Sky", listOf(Artist("Mira Vale", null)), durationMs = 11_000L)
        val timed = container.mediaStore.timedLyrics

        timed.set(false)
        assertEquals("Offline", (fetchLyrics(container, song, null, false) as LyricsError).title)
        timed.set(true)
        assertEquals("LyricsPlus", (fetchLyrics(container, song, null, false) as TimedLines).credit)
        timed.set(false)
        val kept = fetchLyrics(container, song, null, false)
        assertTrue(kept.toString(), kept !is LyricsError && kept.toString().contains("Copper sky is falling"))

        // LyricsPlus, the container's last lyrics source, reads the song's word-timed lines from the content server.
        val plus = (container.lyricSources.last() as LyricsPlusProvider).fetchLyrics(LyricsQuery(song.trackId, song.title, "Mira Vale", null, 11_000L, null))
        assertEquals(listOf(1000L, "Copper sky is falling", 5000L), plus!!.lines.first().let { listOf(it.startMs, it.text, it.endMs) })
        // LyricsProvider2's three services (the container's sources between the LRCLIB ones) each read the song's timed lines there.
        val query = LyricsQuery(song.trackId, song.title, "Mira Vale", "Afterglow", 11_000L, null)
        for (provider in container.lyricSources.filterIsInstance<LyricsProvider2>()) {
            val lines = (provider.fetchLyrics(query) as SyncedLyrics?)?.lines
            assertEquals(provider.getId(), listOf(1000L, "Copper sky is falling"), lines?.first()?.let { listOf(it.startMs, it.text) })
        }
        // The music API's own words (the watch page's lyrics tab), which the TV's stage takes with the song.
        val words = CastLyricsBridge(RuntimeEnvironment.getApplication(), container).fetchLyrics(song)
        assertTrue(words.toString(), words!!.lines.startsWith("Copper sky is falling\ninto the evening sea"))
    }

    @Test
    fun aPhoneSongShowsItsLrcFromThePickedLyricsFolder() {
        val storage = kotlin.io.path.createTempDirectory("phone").toFile()
        val folder = File(storage, "Music/June").apply { mkdirs() }
        val pcm = ByteArray(16_000 * 30)
        File(folder, "Kitchen Radio.wav").writeBytes(ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16_000).putShort(2).putShort(16).put("data".toByteArray()).putInt(pcm.size).put(pcm).array())
        File(folder, "Kitchen Radio.lrc").writeText("[00:00.50]Radio on the kitchen shelf\n[00:04.00]Humming to itself\n[00:08.00]라디오 노래")
        PhoneStorage.install(storage)
        val session = StartSession.startedBehindShield()
        session.command("press Allow")
        session.command("press Profile")
        session.command("press Settings")
        ScreenWait.until(session, "\"Read External .lrc Files.\"")
        session.command("press Choose#2")
        session.command("pick " + File(storage, "Music"))
        ScreenWait.until(session, "\"1 Folder For .lrc Files.\"")
        session.command("press Library")
        session.command("toggle Phone")
        ScreenWait.until(session, "\"Songs\"")
        session.command("press Songs")
        ScreenWait.until(session, "\"Kitchen Radio\"")
        openLyricsOf(session, "Kitchen Radio")
        // LyricsParser2's timing patterns are hidden, so the lines keep their stamps and, the
        // song being longer than 20 s, are timed evenly by the app; the Korean line shows in Latin letters too.
        val screen = ScreenWait.until(session, "radio norae\"")
        assertTrue(screen, screen.contains("Radio on the kitchen shelf\"") && screen.contains("Humming to itself\"")
            && screen.contains("\"Latin\"") && screen.contains("\"Words: This phone  \u00b7  timed by AETHER\""))
    }

    /** Plays the song pressed, then opens the full player and its Lyrics panel. */
    private fun openLyricsOf(session: StartSession, song: String) {
        session.command("press $song")
        ScreenWait.untilPlaying(session, (RuntimeEnvironment.getApplication() as AetherApp).container.playerController)
        session.command("press Open player")
        session.command("wait 1")
        session.command("press Lyrics")
    }
}
