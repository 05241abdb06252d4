// Stand-in for coil3.fetch.Fetcher: turns request data into image bytes or an image (BitmapSource hands on a bitmap).
package coil3.fetch

import android.content.Context
import coil3.Image
import coil3.ImageLoader

interface Fetcher {
    suspend fun fetch(): FetchResult?

    fun interface Factory<T : Any> {
        fun create(data: T, options: Options, imageLoader: ImageLoader): Fetcher?
    }
}

class Options(val context: Context)

sealed interface FetchResult

/** An image a fetcher made itself; isSampled: decoded below its full size; dataSource: where it came from. */
class ImageFetchResult @JvmOverloads constructor(
    val image: Image,
    val isSampled: Boolean = false,
    val dataSource: coil3.decode.DataSource = coil3.decode.DataSource.MEMORY,
) : FetchResult

class BytesFetchResult(val bytes: ByteArray, val cacheable: Boolean) : FetchResult

/** Encoded bytes a fetcher found, their type and where they came from. */
class SourceFetchResult(val source: coil3.decode.ImageSource, val mimeType: String?, val dataSource: coil3.decode.DataSource) : FetchResult
