// Stand-in for coil3.request (ImageRequest, ImageResult, SuccessResult, ErrorResult, Disposable, allowHardware): what to load and what came back.
package coil3.request

import android.content.Context
import coil3.Image
import kotlinx.coroutines.Deferred

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val size: Int?,
    val memoryCacheKey: String?,
    val diskCacheKey: String?,
    val allowHardware: Boolean,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var size: Int? = null
        private var memoryCacheKey: String? = null
        private var diskCacheKey: String? = null
        internal var allowHardware: Boolean = true

        fun data(data: Any?) = apply { this.data = data }
        fun size(size: Int) = apply { this.size = size }
        fun memoryCacheKey(key: String?) = apply { this.memoryCacheKey = key }
        fun diskCacheKey(key: String?) = apply { this.diskCacheKey = key }
        fun build() = ImageRequest(context, data, size, memoryCacheKey, diskCacheKey, allowHardware)
    }
}

fun ImageRequest.Builder.allowHardware(enable: Boolean): ImageRequest.Builder = apply { allowHardware = enable }

sealed interface ImageResult {
    val image: Image?
    val request: ImageRequest
}

class SuccessResult(override val image: Image, override val request: ImageRequest) : ImageResult

class ErrorResult(override val image: Image?, override val request: ImageRequest, val throwable: Throwable) : ImageResult

/** A started load that can be cancelled or awaited. */
class Disposable(val job: Deferred<ImageResult>) {
    val isDisposed: Boolean get() = !job.isActive
    fun dispose() = job.cancel()
}
