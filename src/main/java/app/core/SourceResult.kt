package app.core

import android.media.MediaDataSource
import android.net.Uri
import androidx.media3.datasource.cache.Cache

/**
 * Where automix found a track's audio: a local file, a whole stream in a cache, or nothing usable. The image loader's
 * fetch result goes by this name too: its [source] is the fetched image, which automix's results don't have.
 */
sealed class SourceResult(@JvmField val source: ImageSourceHandle? = null)

/** A file or content uri, read directly. */
class LocalSource(val uri: Uri) : SourceResult()

/** A stream held whole in [cache] under [key], [length] bytes. */
class CachedSource(val cache: Cache, val key: String, val length: Long) : SourceResult() {
    /** How the source is named to the analyzer: its cache key. */
    val url: String
        get() = key
}

/** No usable audio (a manifest stream, or one too large to cache). */
object EmptySource : SourceResult()

/** Audio ready to decode: a name (a uri or cache key) and how to open it. */
interface SourceStream {
    val key: String

    fun open(): MediaDataSource?
}

/** A [SourceStream] opened through [opener]. */
class QueueSource(override val key: String, private val opener: () -> MediaDataSource?) : SourceStream {
    override fun open(): MediaDataSource? = opener()
}
