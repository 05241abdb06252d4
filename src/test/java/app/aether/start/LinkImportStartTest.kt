package app.aether.start

import app.aether.AetherApp
import app.core.ImportComplete
import app.core.ImportError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Import from a link (the Library's import dialog; the import TaskRunner's last kind runs): a public YouTube Music playlist of the
 * content server becomes a local playlist; a second run adds nothing twice; a link that names no
 * playlist says why, and Try Another asks again.
 */
@RunWith(RobolectricTestRunner::class)
class LinkImportStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    @Test
    fun aPlaylistLinkBringsItsSongsInOnce(): Unit = runBlocking {
        val session = StartSession.startedBehindShield()
        val container = (RuntimeEnvironment.getApplication() as AetherApp).container
        val importer = container.getArtistArt()
        val link = "https://music.youtube.com/playlist?list=PLstandin_indie"

        // The Library's "Bring Playlists In" opens the import dialog; the link is typed there and brought in.
        session.command("press Library")
        session.command("press Bring Playlists In")
        session.command("type Spotify, Apple Music Or YouTube=$link")
        session.command("press Bring It In")
        ScreenWait.until(session, "\"3 songs, a new playlist\"")
        val first = (importer.playlistState.value as ImportComplete).summary.playlists.single()
        assertEquals("Indie Mix", first.name)
        assertEquals(listOf(3, 0, true), listOf(first.added, first.alreadyThere, first.created))
        assertEquals(3, container.trackDao.observePlaylist(first.playlistId!!).first().size)
        // The playlist page shows its description: the link's playlist has none (its artwork address is no description).
        assertEquals(null, container.trackDao.playlists.first().first { it.title == "Indie Mix" }.description)

        importer.fetch(link)
        val again = (importer.playlistState.value as ImportComplete).summary.playlists.single()
        assertEquals(first.playlistId, again.playlistId)
        assertEquals(listOf(0, 3), listOf(again.added, again.alreadyThere))
        assertEquals(1, container.trackDao.playlists.first().count { it.title == "Indie Mix" })

        // An Apple Music playlist link: the page's songs are found in the music source.
        importer.fetch("https://music.apple.com/us/playlist/electronic-mix/pl.standin_electronic")
        val apple = (importer.playlistState.value as ImportComplete).summary.playlists.single()
        assertEquals("Electronic Mix", apple.name)
        assertEquals(listOf("ytm:sa000000004", "ytm:sa000000005", "ytm:sa000000006"),
            container.trackDao.observePlaylist(apple.playlistId!!).first().map { it.trackId })

        // A link that names no playlist says why, and Try Another brings the link field back.
        session.command("press Done")
        session.command("press Bring Playlists In")
        session.command("type Spotify, Apple Music Or YouTube=https://example.com/not-a-playlist")
        session.command("press Bring It In")
        ScreenWait.until(session, "\"Try Another\"")
        assertTrue((importer.playlistState.value as ImportError).message.startsWith("Paste the link"))
        session.command("press Try Another")
        ScreenWait.until(session, "\"Bring It In\"")
    }
}
