package app.aether.start

import androidx.lifecycle.MutableLiveData
import app.aether.AetherApp
import app.aether.firebase.FirebaseBridge
import app.core.DataPurgeContinuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Delete my data (job 27): the purge erases the cloud backup, signs out, clears the account and settings,
 * the library's tables and the caches, and reports "0 MB".
 */
@RunWith(RobolectricTestRunner::class)
class DataPurgeStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    @Test
    fun deleteMyDataErasesLocalAndCloudData() = runBlocking {
        StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val container = app.container
        val user = FirebaseBridge.ensureSignedIn()!!
        FirebaseBridge.backupLibrary(json = "{\"playlists\":[]}")
        val backup = FirebaseBridge.firestoreDb().collection("backups").document(user.uid)
        assertTrue(backup.get().await().exists())
        container.trackDao.createPlaylist("Road Trip")
        container.mediaStore.preferences.edit().putBoolean("automix", true).apply()
        File(app.cacheDir, "artwork").apply { mkdirs() }.resolve("cover.jpg").writeText("jpeg")
        val size = MutableLiveData<Any?>("12 MB")

        DataPurgeContinuation(container, container.playerController, app, size).invoke(null)

        assertEquals("0 MB", size.value)
        assertNull(FirebaseBridge.getCurrentUser())
        assertFalse(backup.get().await().exists())
        assertTrue(container.trackDao.playlists.first().isEmpty())
        assertFalse(container.mediaStore.preferences.contains("automix"))
        assertEquals(emptyList<String>(), app.cacheDir.list()!!.toList())
    }
}
