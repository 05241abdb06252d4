package app.core

import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The lyrics vault's local copy: raw lyrics text kept on disk, one file per track id, in the
 * directory the application opens at start (cacheDir/cf-edge).
 */
object LyricsCache {
    /** The opened directory; null until the application opens it. */
    @JvmStatic
    @Volatile
    var cache: File? = null

    /** Makes sure the directory exists and returns it. */
    @JvmStatic
    fun open(dir: File): File {
        dir.mkdirs()
        return dir
    }

    /** The raw lyrics text kept for this track, or null when there is none or it can't be read. */
    suspend fun cache(trackId: String): String? {
        val dir = cache ?: return null
        return withContext(Dispatchers.IO) {
            val file = File(dir, URLEncoder.encode(trackId, "UTF-8"))
            if (file.isFile) runCatching { file.readText() }.getOrNull() else null
        }
    }
}
