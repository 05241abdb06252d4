// Stand-in for coil3.ImageLoader: loads request data through the registered fetchers, decodes it with BitmapFactory and keeps it in the memory and disk caches.
package coil3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import coil3.disk.DiskCache
import coil3.fetch.BytesFetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.fetch.Options
import coil3.fetch.SourceFetchResult
import coil3.memory.MemoryCache
import coil3.request.Disposable
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

interface ImageLoader {
    val memoryCache: MemoryCache?
    val diskCache: DiskCache?

    fun enqueue(request: ImageRequest): Disposable

    suspend fun execute(request: ImageRequest): ImageResult

    class Builder(private val context: Context) {
        private val factories = ArrayList<Fetcher.Factory<*>>()
        private var memoryCache: (() -> MemoryCache?)? = null
        private var diskCache: (() -> DiskCache?)? = null

        fun components(block: ComponentRegistry.Builder.() -> Unit) = apply {
            factories += ComponentRegistry.Builder().apply(block).factories
        }

        fun memoryCache(initializer: () -> MemoryCache?) = apply { memoryCache = initializer }

        fun diskCache(initializer: () -> DiskCache?) = apply { diskCache = initializer }

        fun build(): ImageLoader = RealImageLoader(
            context.applicationContext ?: context,
            factories.toList(),
            lazy { memoryCache?.invoke() },
            lazy { diskCache?.invoke() },
        )
    }
}

class ComponentRegistry {
    class Builder {
        internal val factories = ArrayList<Fetcher.Factory<*>>()

        fun add(factory: Fetcher.Factory<*>) = apply { factories += factory }
    }
}

/** The loader ImageLoader.Builder makes; its config holds the caches as made on first use. */
class RealImageLoader internal constructor(
    val context: Context,
    val factories: List<Fetcher.Factory<*>>,
    memory: Lazy<MemoryCache?>,
    disk: Lazy<DiskCache?>,
) : ImageLoader {
    class Config(val diskCacheLazy: Lazy<DiskCache?>)

    val config = Config(disk)
    override val memoryCache: MemoryCache? by memory
    override val diskCache: DiskCache? by disk
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun enqueue(request: ImageRequest): Disposable = Disposable(scope.async { execute(request) })

    override suspend fun execute(request: ImageRequest): ImageResult {
        // Null data gives a NullPointerException in the error result, where Coil reports a
        // NullRequestDataException.
        val data = request.data ?: return ErrorResult(null, request, NullPointerException("The request's data is null."))
        val key = request.memoryCacheKey ?: data.toString()
        val memory = memoryCache
        if (request.memoryCachePolicy.readEnabled) memory?.get(MemoryCache.Key(key))?.let { return SuccessResult(it.image, request) }
        return try {
            val image = withContext(Dispatchers.IO) { load(request, data) }
            if (request.memoryCachePolicy.writeEnabled) memory?.set(MemoryCache.Key(key), MemoryCache.Value(image))
            SuccessResult(image, request)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ErrorResult(null, request, t)
        }
    }

    private suspend fun load(request: ImageRequest, data: Any): Image {
        if (data is Bitmap) return data.asImage()
        val diskKey = request.diskCacheKey ?: data.toString()
        diskCache?.openSnapshot(diskKey)?.use { snap ->
            decode(snap.data.toFile().readBytes(), request)?.let { return it }
        }
        val options = Options(context)
        for (factory in factories) {
            @Suppress("UNCHECKED_CAST")
            val fetcher = try {
                (factory as Fetcher.Factory<Any>).create(data, options, this)
            } catch (e: ClassCastException) {
                null
            } ?: continue
            when (val result = fetcher.fetch() ?: continue) {
                is ImageFetchResult -> return result.image
                is BytesFetchResult -> {
                    val image = decode(result.bytes, request) ?: throw IllegalStateException("Cannot decode $data")
                    if (result.cacheable) diskCache?.put(diskKey, result.bytes)
                    return image
                }
                is SourceFetchResult -> {
                    val bytes = result.source.source.readByteArray()
                    return decode(bytes, request) ?: throw IllegalStateException("Cannot decode $data")
                }
            }
        }
        val bytes = when (data) {
            is ByteArray -> data
            is File -> data.readBytes()
            is Uri -> readUri(data)
            is String -> if (data.startsWith("/")) File(data).readBytes() else readUri(Uri.parse(data))
            else -> throw IllegalArgumentException("No fetcher for ${data.javaClass.name}")
        }
        return decode(bytes, request) ?: throw IllegalStateException("Cannot decode $data")
    }

    private fun readUri(uri: Uri): ByteArray =
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot open $uri")

    /** Decodes, halving the size while both sides stay at least the requested size. */
    private fun decode(bytes: ByteArray, request: ImageRequest): Image? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val opts = BitmapFactory.Options()
        val target = request.size
        if (target != null && target > 0 && bounds.outWidth > 0) {
            var sample = 1
            // The size is reached only by halving: a 4000x3000 source with size 1000 gets sample 2
            // and decodes at 2000x1500, because 1000x750 would fall below 1000. Nothing then
            // scales it down to the requested size, unlike Coil, whose decoder also scales toward
            // the target size.
            while (bounds.outWidth / (sample * 2) >= target && bounds.outHeight / (sample * 2) >= target) sample *= 2
            opts.inSampleSize = sample
        }
        // With allowHardware true, BitmapFactory's default ARGB_8888 is kept, so no hardware
        // bitmap is made here, where Coil may decode to one.
        if (!request.allowHardware) opts.inPreferredConfig = Bitmap.Config.ARGB_8888
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)?.asImage()
    }
}
