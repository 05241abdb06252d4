package app.core

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import app.aether.AetherApp
import app.aether.start.StartSession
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
 * The cloud backup job (job 24) on the library's side: BackupLibraryJob writes the playlists and likes to the
 * cloud, and a restore brings back what the library has lost without doubling what it still holds.
 */
@RunWith(RobolectricTestRunner::class)
class CloudBackupRestoreTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    @Test
    fun aBackupRestoresLostLikesAndKeepsPlaylistsSingle() = runBlocking {
        StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val library = app.container.trackDao
        val songs = listOf(
            Track("ytm:sa000000001", "Harbour Lights", listOf(Artist("The Lanterns", null)), durationMs = 12_000L),
            Track("ytm:sa000000004", "Copper Sky", listOf(Artist("Mira Vale", null)), durationMs = 11_000L),
        )
        val id = library.createPlaylist("Road Trip", null, null, songs)
        library.setTrackLiked(songs[0], true)

        val said = ArrayList<String?>()
        BackupLibraryJob(app, app.container, object : MutableLiveData<String?>() {
            override var value: String? = null
                set(v) { field = v; said += v }
        }).run()
        assertEquals("Backed up 1 playlists & 1 likes!", said[1])

        library.setTrackLiked(songs[0], false)
        val restored = ArrayList<String?>()
        restoreBackup(app, app.container, object : MutableState<String?> {
            override var value: String? = null
                set(v) { field = v; restored += v }
        })
        assertEquals("Restored 0 playlists & 1 likes!", restored[1])
        assertEquals(listOf("ytm:sa000000001"), library.likedTracks.first().map { it.trackId })
        assertTrue(library.playlists.first().single { it.title == "Road Trip" }.playlistId == id)
        assertEquals(2, library.observePlaylist(id).first().size)
    }
}
