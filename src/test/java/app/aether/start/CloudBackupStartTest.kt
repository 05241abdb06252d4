/*
 * Tests Cloud backup, restore and erase. The first two tests press Settings buttons and wait for
 * each on-screen message: one seeds the library through trackDao, the other imports a playlist and
 * erases while signed out. The last two call BackupLibraryJob and restoreBackup directly,
 * recording restoreBackup's messages with Said. These check that a restore merges into a playlist
 * of the same title and rebuilds one folder for the playlists that shared it.
 */
package app.aether.start

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import app.aether.AetherApp
import app.aether.firebase.FirebaseBridge
import app.core.Artist
import app.core.BackupLibraryJob
import app.core.Track
import app.core.restoreBackup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Cloud backup, from Settings' Cloud section: the library and likes go to the signed-in user's backup, come back into an emptied
 * library, and the backup is erased; each step says what it did.
 */
@RunWith(RobolectricTestRunner::class)
class CloudBackupStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    /**
     * A MutableState whose setter appends every value to lines before storing it, so a test can
     * read each message restoreBackup writes, not just the last.
     */
    private class Said : MutableState<String?> {
        val lines = ArrayList<String?>()
        override var value: String? = null
            set(v) { lines += v; field = v }
    }

    @Test
    fun theLibraryIsBackedUpRestoredAndErased(): Unit = runBlocking {
        val session = StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val c = app.container
        val song = Track("ytm:harbour01", "Harbour Lights", listOf(Artist("The Tides", null)))
        // One playlist and one like go in straight through trackDao; these are the counts the
        // Backup message must report.
        c.trackDao.createPlaylist("Road Trip", tracks = listOf(song))
        c.trackDao.addLikedTracks(listOf(song))

        // Settings' Cloud section: Backup, Restore and Delete, each saying what it did.
        session.command("press Profile")
        session.command("press Settings")
        session.command("press Backup")
        ScreenWait.until(session, "\"Backed up 1 playlists & 1 likes!\"")

        // Emptying the library makes the restored playlist and its songs come from the backup
        // alone.
        c.trackDao.clearAll()
        session.command("press Restore")
        ScreenWait.until(session, "\"Restored 1 playlists & 1 likes!\"")
        // single() fails if the restore made anything other than exactly one playlist.
        val playlist = c.trackDao.playlists.first().single()
        assertEquals("Road Trip", playlist.title)
        assertEquals(listOf("Harbour Lights"), c.trackDao.observePlaylist(playlist.playlistId).first().map { it.title })

        session.command("press Delete")
        ScreenWait.until(session, "\"Encrypted cloud backup erased!\"")
        session.command("press Restore")
        // After Delete, a Restore finds no backup to read.
        ScreenWait.until(session, "\"No Cloud Backup Found\"")
    }

    @Test
    fun anImportedPlaylistComesBackAfterErase(): Unit = runBlocking {
        val session = StartSession.startedBehindShield()
        // The nanoTime suffix gives each run an address no earlier run signed up.
        val email = "listener${System.nanoTime()}@example.org"
        session.command("press Library")
        session.command("press Bring Playlists In")
        session.command("type Spotify, Apple Music Or YouTube=https://music.youtube.com/playlist?list=PLstandin_indie")
        session.command("press Bring It In")
        // The import makes one playlist of 3 songs and adds no likes, which is why the backup
        // below counts 1 and 0.
        ScreenWait.until(session, "\"3 songs, a new playlist\"")
        session.command("press Done")
        session.command("press Profile")
        session.command("press Settings")
        session.command("type Email= $email")
        session.command("type Password=harbour-lights")
        session.command("press Sign Up")
        ScreenWait.until(session, "\"$email\"")
        session.command("press Backup")
        ScreenWait.until(session, "\"Backed up 1 playlists & 0 likes!\"")

        // Signed out, Erase leaves the account's backup; it empties the library, not the import's record of the playlist's id.
        session.command("press Sign Out Of Cloud")
        session.command("press Erase")
        // Erase takes two presses: Erase, then Touch Again.
        session.command("press Touch Again")
        ScreenWait.until(session, "\"All local & cloud Aether data purged\"")
        // No email or password is typed again before this press.
        session.command("press Sign In With Email")
        ScreenWait.until(session, "\"$email\"")
        session.command("press Restore")
        // Restoring one playlist after the erase shows the account's backup outlived it.
        ScreenWait.until(session, "\"Restored 1 playlists & 0 likes!\"")
    }

    @Test
    fun aRestoreMergesIntoThePlaylistOfTheSameTitle() = runBlocking {
        StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val c = app.container
        // Signing in gives the backup job a user; the returned user is not needed here.
        FirebaseBridge.ensureSignedIn()
        val harbour = Track("ytm:harbour01", "Harbour Lights", listOf(Artist("The Tides", null)))
        val compass = Track("ytm:compass01", "Paper Compass", listOf(Artist("The Tides", null)))
        c.trackDao.createPlaylist("Road Trip", tracks = listOf(harbour, compass))
        // The job runs directly, with a throwaway MutableLiveData for its messages.
        BackupLibraryJob(app, c, MutableLiveData<String?>()).run()

        c.trackDao.clearAll()
        // " road trip " differs from "Road Trip" in case and surrounding spaces, yet the restore
        // treats them as one title. It counts 0 new playlists and adds Paper Compass after Harbour
        // Lights without doubling Harbour Lights.
        c.trackDao.createPlaylist(" road trip ", tracks = listOf(harbour))
        val restored = Said()
        restoreBackup(app, c, restored)
        // Index 1 is the second value set on Said; that is the message checked.
        assertEquals("Restored 0 playlists & 0 likes!", restored.lines[1])
        val playlist = c.trackDao.playlists.first().single()
        assertEquals(listOf("Harbour Lights", "Paper Compass"), c.trackDao.observePlaylist(playlist.playlistId).first().map { it.title })
    }

    @Test
    fun aRestoreMakesOneFolderForItsPlaylists() = runBlocking {
        StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val c = app.container
        FirebaseBridge.ensureSignedIn()
        val harbour = Track("ytm:harbour01", "Harbour Lights", listOf(Artist("The Tides", null)))
        // createFolder returns the id both playlists are placed under.
        val trips = c.trackDao.createFolder("Trips")
        c.trackDao.createPlaylist("Road Trip", folderId = trips, tracks = listOf(harbour))
        c.trackDao.createPlaylist("Night Drive", folderId = trips, tracks = listOf(harbour))
        BackupLibraryJob(app, c, MutableLiveData<String?>()).run()

        c.trackDao.clearAll()
        val restored = Said()
        restoreBackup(app, c, restored)
        assertEquals("Restored 2 playlists & 0 likes!", restored.lines[1])
        // single() proves the restore made one folder, not one per playlist; both playlists then
        // carry its id.
        val folder = c.trackDao.folders.first().single()
        assertEquals("Trips", folder.name)
        assertEquals(listOf(folder.id, folder.id), c.trackDao.playlists.first().map { it.folderId })
    }
}
