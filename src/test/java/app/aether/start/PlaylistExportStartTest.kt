/*
 * Builds a one-song playlist in the track store, writes it through PlaylistExporter in each
 * ExportFormat to a file in the app's files directory, and checks the text: the M3U header and
 * EXTINF line, the CSV row, and a JSON form that BackupParser reads back. It then drives the
 * screen with the session's commands, first through the playlist page's Export and then through
 * Settings' library export. Each system picker is answered with a file path. The test waits for
 * the notice the player controller publishes on its messages flow, which a collector started
 * before the presses records.
 */
package app.aether.start

import android.net.Uri
import app.aether.AetherApp
import app.core.AlbumRef
import app.core.Artist
import app.core.BackupParser
import app.core.ExportFormat
import app.core.ParseSuccess
import app.core.PlaylistExporter
import app.core.Track
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Export: a playlist of the library is written out as M3U, CSV and the app's JSON file, from its page and from Settings. */
@RunWith(RobolectricTestRunner::class)
class PlaylistExportStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    @Test
    fun aPlaylistIsWrittenInEachFormat() = runBlocking {
        val session = StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val c = app.container
        // 215_900 ms is 215.9 s; the M3U's EXTINF below reads 215, so the seconds are cut rather
        // than rounded, and the CSV shows the same 215 s as 3:35.
        val song = Track("ytm:HarbourLts1", "Harbour Lights", listOf(Artist("The Tides", null)), AlbumRef("Sea Songs", null), 215_900L)
        val id = c.trackDao.createPlaylist("Road Trip", tracks = listOf(song))

        // Each format gets its own file named by its extension; a false result from the exporter
        // fails the test before the file is read.
        fun export(format: ExportFormat): String {
            val file = File(app.filesDir, "road-trip." + format.extension)
            val written = runBlocking { PlaylistExporter(c.getArtistArt(), id, format, Uri.fromFile(file)).invoke(this) }
            assertEquals(true, written)
            return file.readText()
        }

        val m3u = export(ExportFormat.M3U)
        assertTrue(m3u, m3u.startsWith("#EXTM3U\n#PLAYLIST:Road Trip\n#EXTINF:215,The Tides - Harbour Lights\n"))
        assertTrue(m3u, m3u.contains("https://music.youtube.com/watch?v=HarbourLts1\n"))
        val csv = export(ExportFormat.CSV)
        assertTrue(csv, csv.contains("\"Harbour Lights\",\"The Tides\",\"Sea Songs\",\"3:35\",\"https://music.youtube.com/watch?v=HarbourLts1\"\r\n"))
        val json = BackupParser.parse(export(ExportFormat.JSON)) as ParseSuccess
        assertEquals("Road Trip", json.library.playlists.single().name)
        assertEquals(listOf("Harbour Lights"), json.library.playlists.single().tracks.mapNotNull { it.track?.title })

        // A playlist's page: Export, M3U and the document picked in the system's picker; the notice names the file.
        val notices = java.util.Collections.synchronizedList(ArrayList<String>())
        // UNDISPATCHED on Unconfined starts collecting at once on this thread, so no notice sent
        // by the presses below is missed; the list is synchronized since the collector resumes on
        // whatever thread emits.
        val listening = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { c.playerController.messages.flow.collect { notices += it } }
        // A second song is added after the direct exports, so the page export's M3U must show a
        // link the earlier files never held.
        c.trackDao.addTracksToPlaylist(id, listOf(Track("ytm:sa000000004", "Copper Sky", listOf(Artist("Mira Vale", null)), durationMs = 11_000L)))
        session.command("press Library")
        ScreenWait.until(session, "\"Road Trip\"")
        session.command("press Road Trip")
        ScreenWait.until(session, "\"Harbour Lights\"")
        session.command("press Export")
        session.command("press M3U")
        // The session's pick command answers the system picker with this path; the notice below
        // expects the file named after the playlist.
        val file = File(app.filesDir, "Road Trip.m3u")
        session.command("pick " + file.path)
        awaitNotice(session, notices, "\u201cRoad Trip.m3u\u201d written out")
        assertTrue(file.readText().startsWith("#EXTM3U"))
        assertTrue(file.readText(), file.readText().contains("https://music.youtube.com/watch?v=sa000000004\n"))

        // Settings' library export (its picker's answer runs PlayerTask kind 18): every playlist and the liked songs.
        session.command("press Profile")
        session.command("press Settings")
        session.command("press Export")
        val library = File(app.filesDir, "library.json")
        session.command("pick " + library.path)
        awaitNotice(session, notices, "Your playlist and liked songs written out")
        // runBlocking waits for its child coroutines, so the collector must be cancelled or the
        // test would never return.
        listening.cancel()
        assertEquals("Road Trip", (BackupParser.parse(library.readText()) as ParseSuccess).library.playlists.single().name)
    }

    /** Runs the session's loop until the player's notices hold text (at most about 30 s). */
    private fun awaitNotice(session: StartSession, notices: List<String>, text: String) {
        // 600 rounds of a 50 ms sleep give about 30 s; each wait 0 lets the session's loop run
        // pending work.
        for (i in 0 until 600) {
            if (text in notices) return
            Thread.sleep(50)
            session.command("wait 0")
        }
        // Reached only when the text never came: it fails with the screen as its message,
        // comparing the text to the last notice seen, or null if none.
        assertEquals(session.screen(), text, notices.lastOrNull())
    }
}
