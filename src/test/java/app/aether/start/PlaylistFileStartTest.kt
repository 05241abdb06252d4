package app.aether.start

import android.net.Uri
import app.aether.AetherApp
import app.core.Artist
import app.core.ExportFormat
import app.core.FileImports
import app.core.ImportComplete
import app.core.ImportOutcome
import app.core.ParseSuccess
import app.core.PlaylistExporter
import app.core.Track
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A playlist written out as an AETHER file (the export's JSON form) and picked again as an import
 * file: it reads back with its songs, and bringing it in again adds nothing twice. A CSV of titles
 * and artists is matched by searching the music source; a song it doesn't have stays unmatched. An M3U
 * entry with a music link is found by its video id, one without by its "artist - title" line. A library file
 * picked in the import section likes the loose songs it finds and names those it doesn't.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistFileStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    @Test
    fun anExportedPlaylistComesBackThroughTheFileImport() = runBlocking {
        StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val container = app.container
        val songs = listOf(
            Track("ytm:sa000000001", "Harbour Lights", listOf(Artist("The Lanterns", null)), durationMs = 12_000L),
            Track("ytm:sa000000004", "Copper Sky", listOf(Artist("Mira Vale", null)), durationMs = 11_000L),
        )
        val id = container.trackDao.createPlaylist("Road Trip", null, null, songs)
        val file = File(app.cacheDir, "Road Trip.json")
        val importer = container.getArtistArt()
        assertEquals(true, PlaylistExporter(importer, id, ExportFormat.JSON, Uri.fromFile(file)).invoke(this))

        val read = FileImports.read(file.inputStream(), file.name, File(app.cacheDir, "import-test"))
        val playlist = (read as ParseSuccess).library.playlists.single()
        assertEquals("Road Trip", playlist.name)
        assertEquals(listOf("ytm:sa000000001", "ytm:sa000000004"), playlist.tracks.map { it.track!!.trackId })

        // The same-named playlist already holds every song: it is reused and nothing is doubled.
        val outcomes = ArrayList<ImportOutcome>()
        importer.resolveSources(read.library, outcomes) { _, _ -> }
        assertEquals(id, outcomes.single().playlistId)
        assertEquals(0, outcomes.single().added)
        assertEquals(2, container.trackDao.observePlaylist(id).first().size)
        assertTrue(container.trackDao.playlists.first().count { it.title == "Road Trip" } == 1)
    }

    @Test
    fun aCsvOfTitlesIsMatchedBySearch() = runBlocking {
        StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val file = File(app.cacheDir, "Drive.csv")
        file.writeText("Title,Artist\nCopper Sky,Mira Vale\nLong Way Round,Otto Brask\nNo Such Song,Nobody\n")
        val read = FileImports.read(file.inputStream(), file.name, File(app.cacheDir, "import-csv")) as ParseSuccess
        val outcomes = ArrayList<ImportOutcome>()
        app.container.getArtistArt().resolveSources(read.library, outcomes) { _, _ -> }
        assertEquals(listOf("Nobody – No Such Song"), outcomes.single().unmatched)
        val songs = app.container.trackDao.observePlaylist(outcomes.single().playlistId!!).first()
        assertEquals(listOf("ytm:sa000000004", "ytm:sa000000007"), songs.map { it.trackId })
    }

    @Test
    fun anM3uIsMatchedByVideoIdAndByItsLines() = runBlocking {
        StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val file = File(app.cacheDir, "Mix.m3u")
        file.writeText("#EXTM3U\n#EXTINF:11,Mira Vale - Copper Sky\nhttps://music.youtube.com/watch?v=sa000000004\n" +
            "#EXTINF:12,Otto Brask - Long Way Round\nLong Way Round.mp3\n")
        val read = FileImports.read(file.inputStream(), file.name, File(app.cacheDir, "import-m3u")) as ParseSuccess
        val outcomes = ArrayList<ImportOutcome>()
        app.container.getArtistArt().resolveSources(read.library, outcomes) { _, _ -> }
        val songs = app.container.trackDao.observePlaylist(outcomes.single().playlistId!!).first()
        assertEquals(listOf("ytm:sa000000004", "ytm:sa000000007"), songs.map { it.trackId })
    }

    @Test
    fun aLibraryFilePickedForImportLikesItsFoundSongsAndNamesTheRest() = runBlocking {
        val session = StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val file = File(app.cacheDir, "Library.json")
        file.writeText("""{"app":"AETHER","liked":[{"title":"Copper Sky","artists":[{"name":"Mira Vale"}]},""" +
            """{"title":"Long Way Round","artists":[{"name":"Otto Brask"}]},{"title":"No Such Song","artists":[{"name":"Nobody"}]}]}""")
        val importer = app.container.getArtistArt()
        // The Library's import dialog: Choose A File, and the file picked in the system's picker.
        session.command("press Library")
        session.command("press Bring Playlists In")
        session.command("press Choose A File")
        session.command("pick " + file.path)
        val done = withTimeout(30_000) { importer.playlistState.first { it is ImportComplete } } as ImportComplete
        assertEquals(2, done.summary.likedCount)
        assertEquals(listOf("Nobody – No Such Song"), done.summary.notFound)
        assertTrue(app.container.trackDao.likedTracks.first().any { it.trackId == "ytm:sa000000004" })
    }
}
