// Stand-in for coil3.request (ImageRequest, ImageResult, SuccessResult, ErrorResult, Disposable, allowHardware): what to load and what came back.
package coil3.request

import android.content.Context
import app.core.CachePolicy
import coil3.Image
import kotlinx.coroutines.Deferred

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val size: Int?,
    val memoryCacheKey: String?,
    val diskCacheKey: String?,
    val allowHardware: Boolean,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var size: Int? = null
        private var memoryCacheKey: String? = null
        private var diskCacheKey: String? = null
        internal var allowHardware: Boolean = true
        private var memoryCachePolicy = CachePolicy.ENABLED

        fun data(data: Any?) = apply { this.data = data }
        fun size(size: Int) = apply { this.size = size }
        fun memoryCacheKey(key: String?) = apply { this.memoryCacheKey = key }
        fun diskCacheKey(key: String?) = apply { this.diskCacheKey = key }
        fun memoryCachePolicy(policy: CachePolicy) = apply { this.memoryCachePolicy = policy }
        fun build() = ImageRequest(context, data, size, memoryCacheKey, diskCacheKey, allowHardware, memoryCachePolicy)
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
