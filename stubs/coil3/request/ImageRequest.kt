// Stand-in for coil3.request (ImageRequest, ImageResult, SuccessResult, ErrorResult, Disposable, allowHardware): what to load and what came back.
package coil3.request

import android.content.Context
import app.core.CachePolicy
import app.core.Precision
import app.core.RenderOptions
import app.core.Scale
import app.core.SizeResolver
import coil3.Image
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Deferred

open class ImageRequest protected constructor(
    val context: Context,
    val data: Any?,
    val size: Int?,
    val memoryCacheKey: String?,
    val diskCacheKey: String?,
    val allowHardware: Boolean,
    val memoryCachePolicy: CachePolicy,
    /** The values set on the request by key (the lifecycle it waits for among them). */
    val extras: Map<String, Any?>,
    /** What the builder set itself; the loader fills the rest. */
    val defined: RenderOptions,
    val scale: Scale,
    val precision: Precision,
) {
    /** The same request under a subclass. */
    protected constructor(request: ImageRequest) : this(
        request.context, request.data, request.size, request.memoryCacheKey, request.diskCacheKey,
        request.allowHardware, request.memoryCachePolicy, request.extras, request.defined, request.scale, request.precision,
    )

    /** What gives the image its size: the one set, else the image's own. */
    val sizeResolver: SizeResolver get() = defined.sizeResolver ?: SizeResolver.DEFAULT

    /** Where the loader's interceptors run: the caller's context. */
    val interceptorContext: CoroutineContext get() = EmptyCoroutineContext

    fun newBuilder(context: Context = this.context): Builder = Builder(context).also {
        it.data = data
        it.size = size
        it.memoryCacheKey = memoryCacheKey
        it.diskCacheKey = diskCacheKey
        it.allowHardware = allowHardware
        it.memoryCachePolicy = memoryCachePolicy
        it.extras.putAll(extras)
        it.sizeResolver = defined.sizeResolver
        it.scale = defined.scale
        it.precision = defined.precision
    }

    class Builder(private val context: Context) {
        internal var data: Any? = null
        internal var size: Int? = null
        internal var memoryCacheKey: String? = null
        internal var diskCacheKey: String? = null
        internal var allowHardware: Boolean = true
        internal var memoryCachePolicy = CachePolicy.ENABLED
        val extras = HashMap<String, Any?>()
        var sizeResolver: SizeResolver? = null
        var scale: Scale? = null
        var precision: Precision? = null

        fun data(data: Any?) = apply { this.data = data }
        fun size(size: Int) = apply { this.size = size; this.sizeResolver = SizeResolver { size } }
        fun memoryCacheKey(key: String?) = apply { this.memoryCacheKey = key }
        fun diskCacheKey(key: String?) = apply { this.diskCacheKey = key }
        fun memoryCachePolicy(policy: CachePolicy) = apply { this.memoryCachePolicy = policy }
        fun build() = ImageRequest(
            context, data, size, memoryCacheKey, diskCacheKey, allowHardware, memoryCachePolicy, HashMap(extras),
            RenderOptions(memoryCachePolicy, sizeResolver, scale, precision), scale ?: Scale.FIT, precision ?: Precision.EXACT,
        )
    }
}

fun ImageRequest.Builder.allowHardware(enable: Boolean): ImageRequest.Builder = apply { allowHardware = enable }

sealed interface ImageResult {
    val image: Image?
    val request: ImageRequest
}

class SuccessResult(override val image: Image, override val request: ImageRequest) : ImageResult

open class ErrorResult(override val image: Image?, override val request: ImageRequest, val throwable: Throwable) : ImageResult

/** A started load that can be cancelled or awaited. */
class Disposable(val job: Deferred<ImageResult>) {
    val isDisposed: Boolean get() = !job.isActive
    fun dispose() = job.cancel()
}
