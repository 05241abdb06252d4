/*
 * Seeds a cloud backup, a playlist, an automix preference and a 3 MB artwork file. It then erases
 * everything through Settings' Erase and Touch Again, and checks that each piece is gone and
 * Storage reads 0 MB.
 */
package app.aether.start

import app.aether.AetherApp
import app.aether.firebase.FirebaseBridge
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
 * Delete my data, from Settings' Privacy & Legal: Data Deletion's "Erase", touched twice, erases the cloud
 * backup, signs out, clears the account and settings, the library's tables and the caches;
 * Settings' Storage row then reads "0 MB".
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
        val session = StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val container = app.container
        val user = FirebaseBridge.ensureSignedIn()!!
        // A minimal backup document is written under the user's uid; the next lines confirm it
        // exists before the purge.
        FirebaseBridge.backupLibrary(json = "{\"playlists\":[]}")
        val backup = FirebaseBridge.firestoreDb().collection("backups").document(user.uid)
        assertTrue(backup.get().await().exists())
        container.trackDao.createPlaylist("Road Trip")
        container.mediaStore.preferences.edit().putBoolean("automix", true).apply()
        // 3 shl 20 is 3 × 1,048,576 = 3,145,728 bytes, which the Storage row shows as "3 MB"
        // below.
        File(app.cacheDir, "artwork").apply { mkdirs() }.resolve("cover.jpg").writeBytes(ByteArray(3 shl 20))

        session.command("press Profile")
        session.command("press Settings")
        ScreenWait.until(session, "\"Erase\"")
        ScreenWait.until(session, "\"3 MB\"")
        session.command("press Erase")
        ScreenWait.until(session, "\"Touch Again\"")
        session.command("press Touch Again")
        ScreenWait.until(session, "\"Erased\"")
        ScreenWait.until(session, "\"All local & cloud Aether data purged\"")
        // The Storage row reads the purge's result.
        ScreenWait.until(session, "\"0 MB\"")
        // Polls up to 100 steps of 0.1 s and stops as soon as no user is signed in and the cache
        // directory is empty.
        for (i in 0 until 100) {
            if (FirebaseBridge.getCurrentUser() == null && app.cacheDir.list()!!.isEmpty()) break
            session.command("wait 0.1")
        }
        assertNull(FirebaseBridge.getCurrentUser())
        assertFalse(backup.get().await().exists())
        assertTrue(container.trackDao.playlists.first().isEmpty())
        assertFalse(container.mediaStore.preferences.contains("automix"))
        // The list must be empty, so the artwork directory itself is removed, not only its file.
        assertEquals(emptyList<String>(), app.cacheDir.list()!!.toList())
    }
}
