package app.core

import android.graphics.Bitmap
import android.net.Uri
import coil3.SingletonImageLoader
import coil3.fetch.ImageFetchResult
import coil3.fetch.Options
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * A phone song's artwork through the image loader's factory and ArtworkLoader: a file without an
 * embedded picture takes its folder's cover; with no cover the answer is null, and stays null for a minute even
 * once a cover is there (the miss cache).
 */
@RunWith(RobolectricTestRunner::class)
class ArtworkLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun fetch(file: File) = runBlocking {
        ArtworkFetcherFactory(context).create(Uri.fromFile(file), Options(context), SingletonImageLoader.get(context))!!.fetch()
    }

    private fun song(folder: String) =
        File(context.cacheDir, folder).apply { mkdirs() }.let { File(it, "song.mp3").apply { writeBytes(ByteArray(64) { 1 }) } }

    private fun cover(song: File) = File(song.parentFile, "cover.png").outputStream().use {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    @Test
    fun folderCoverThenMissCache() {
        val withCover = song("album").also { cover(it) }
        assertTrue(fetch(withCover) is ImageFetchResult)
        val bare = song("bare")
        assertNull(fetch(bare))
        cover(bare)
        assertNull(fetch(bare))
    }
}
