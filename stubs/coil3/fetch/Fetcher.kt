// Stand-in for coil3.fetch.Fetcher: turns request data into image bytes or an image.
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

class ImageFetchResult(val image: Image) : FetchResult

class BytesFetchResult(val bytes: ByteArray, val cacheable: Boolean) : FetchResult
