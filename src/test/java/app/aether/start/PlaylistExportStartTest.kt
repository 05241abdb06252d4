package app.aether.start

import android.net.Uri
import app.aether.AetherApp
import app.core.AlbumRef
import app.core.Artist
import app.core.BackupParser
import app.core.CollectionUtils
import app.core.ExportFormat
import app.core.ParseSuccess
import app.core.PlaylistExporter
import app.core.PlayerTask
import app.core.Track
import app.core.writeFileAndReport
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Export (job 23): a playlist of the library is written out as M3U, CSV and the app's JSON file. */
@RunWith(RobolectricTestRunner::class)
class PlaylistExportStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    @Test
    fun aPlaylistIsWrittenInEachFormat() = runBlocking {
        StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val c = app.container
        val song = Track("ytm:HarbourLts1", "Harbour Lights", listOf(Artist("The Tides", null)), AlbumRef("Sea Songs", null), 215_900L)
        val id = c.trackDao.createPlaylist("Road Trip", tracks = listOf(song))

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

        // The picked document's path: the file is written and the notice names it.
        val notice = async(start = CoroutineStart.UNDISPATCHED) { c.playerController.messages.flow.first() }
        val file = File(app.filesDir, "Road Trip.m3u")
        writeFileAndReport(c.getArtistArt(), id, ExportFormat.M3U, Uri.fromFile(file), c.playerController, file.name)
        assertEquals("\u201cRoad Trip.m3u\u201d written out", notice.await())
        assertTrue(file.readText().startsWith("#EXTM3U"))

        // Settings' library export (its picker's answer runs PlayerTask kind 18): every playlist and the liked songs.
        val libraryNotice = async(start = CoroutineStart.UNDISPATCHED) { c.playerController.messages.flow.first() }
        val library = File(app.filesDir, "library.json")
        CollectionUtils.launch(this, null, PlayerTask(c, Uri.fromFile(library), c.playerController.messages, null, 18), 3)
        assertEquals("Your playlist and liked songs written out", libraryNotice.await())
        assertEquals("Road Trip", (BackupParser.parse(library.readText()) as ParseSuccess).library.playlists.single().name)
    }
}
