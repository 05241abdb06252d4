// Stand-in for coil's image loader internals under the names the artwork fetch uses: the singleton accessor, the loader's disk cache, its request builder and extras.
package app.core

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.request.ImageRequest
import coil3.request.allowHardware

/** SingletonImageLoader.get under the name the artwork fetch calls. */
object ImageLoaders {
    @JvmStatic
    fun get(context: Context): ImageLoader = SingletonImageLoader.get(context)
}

typealias ImageLoaderImpl = ImageLoader
typealias DiskStore = DiskCache
typealias DiskStoreImpl = DiskCache
typealias StoragePath = okio.Path

/** The loader's components as the artwork fetch reads them: its disk cache, made when first asked for. */
class LoaderComponents(@JvmField val diskCache: kotlin.Lazy<DiskCache?>)

val ImageLoader.components: LoaderComponents get() = LoaderComponents(lazy { diskCache })

/** ImageRequest.Builder as the artwork fetch and the app's image loader fill it: its data, its size, and its extras. */
class RequestBuilder private constructor(private val builder: ImageRequest.Builder, var data: Any?, cachePolicy: CachePolicy) {
    private val extras = RequestExtras()

    constructor(context: Context) : this(ImageRequest.Builder(context), null, CachePolicy.ENABLED)

    /** A builder that starts from [request]'s values. */
    constructor(request: ImageRequest, context: Context) : this(request.newBuilder(context), request.data, request.memoryCachePolicy) {
        extras.values.putAll(request.extras)
        extras.values[RequestExtras.toggleKey] = request.allowHardware
    }

    /** Whether the loaded image is read from and kept in the memory cache. */
    var cachePolicy: CachePolicy = cachePolicy

    /** The loader's defaults: each extra the request does not set is theirs. */
    var defaults: RequestDefaults = RequestDefaults.DEFAULT
    var sizeResolver by builder::sizeResolver
    var scale by builder::scale
    var precision by builder::precision

    /** The size to load the image at. */
    fun applyFlags(size: Int) = apply { builder.size(size) }

    fun size(size: Int) = applyFlags(size)

    fun extras(): RequestExtras = extras

    fun build(): ImageRequest {
        defaults.extras.values.forEach { (key, value) -> extras.values.putIfAbsent(key, value) }
        builder.extras.putAll(extras.values)
        return builder.data(data ?: NullData).memoryCachePolicy(cachePolicy).allowHardware(extras.values[RequestExtras.toggleKey] as? Boolean ?: true).build()
    }
}

/** A request's extras by key; toggleKey is coil's allowHardware. */
class RequestExtras {
    @JvmField val values = HashMap<String, Any?>()

    companion object {
        const val toggleKey = "coil#allow_hardware"

        /** The lifecycle an enqueued request waits for (a [Lifecycle]). */
        const val lifecycle = "coil#lifecycle"
    }
}
