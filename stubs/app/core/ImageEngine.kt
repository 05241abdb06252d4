// Stand-in for coil3's image loader internals under the names app.core.ImageLoader (coil's RealImageLoader) calls: its interface, registry, request service, system callbacks, delegates and interceptor chain; the fetch and decode hand on to the coil3 stand-in's loader, and the engine interceptor's last step is ImageLoadCoroutine kind 2.
package app.core

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import coil3.asImage
import coil3.decode.DataSource
import coil3.disk.DiskCache
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

typealias ImageRequest = coil3.request.ImageRequest
typealias MemoryCache = coil3.memory.MemoryCache

/** The decodes that may run at once. */
typealias PermitPool = SessionOwner

/** An image file's path (okio's, as coil maps it). */
typealias FilePath = okio.Path

/** coil3.ImageLoader as the app's loader implements it. */
interface ImageEngine {
    fun enqueue(request: ImageRequest): Disposable

    suspend fun executeRequest(request: ImageRequest): ImageResult

    fun getMemoryCache(): MemoryCache
}

/** What a load came to: a [SuccessResult] or a [FailureResult]. */
interface ImageResult

/** coil's SuccessResult: the image, its request, where it came from, its memory and disk cache keys, whether it was sampled and whether the placeholder came from the memory cache. */
class SuccessResult(
    val image: coil3.Image,
    val request: ImageRequest,
    val dataSource: DataSource? = null,
    val memoryCacheKey: CacheKey? = null,
    val diskCacheKey: String? = null,
    val isSampled: Boolean = false,
    val isPlaceholderCached: Boolean = false,
) : ImageResult

/** An enqueued load, which can be awaited or cancelled. */
class Disposable(val job: Deferred<ImageResult>)

fun createDisposable(request: ImageRequest, job: Deferred<ImageResult>): Disposable = Disposable(job)

/** The request's data when none was set. */
object NullData

class NullDataException(message: String) : IllegalStateException(message)

/** A size resolver that waits for a view to be measured, so its request runs in a scope of its own. */
interface SyncFlag : SizeResolver

/** An owner of a [Lifecycle] that requests wait on. */
interface LifecycleOwner {
    fun getLifecycle(): Lifecycle
}

fun readExtra(request: ImageRequest, key: String): Any? = request.extras[key]

object OptionKeys {
    /** Whether the components found on the class path are added. */
    const val extraComponents = "coil#service_loader_enabled"
}

object DecoderKeys {
    const val maxParallelism = "coil#bitmap_factory_max_parallelism"
    const val platformDecoderEnabled = "coil#image_decoder_enabled"
    const val orientationPolicy = "coil#bitmap_factory_exif_orientation_policy"
}

/** How a decoder reads an image's orientation. */
enum class OrientationPolicy { DEFAULT }

/** The loader's request service: the loader whose defaults its requests take. */
class RequestTracker(val loader: ImageLoader)

/** The loader's memory-trim and network callbacks, which hold the loader weakly. */
class LoaderCallbacks {
    var loader: WeakReference<ImageLoader>? = null
    var loaderCallback: LoaderCallback? = null
    var handler: CallbacksHandler? = null

    /** The application the callbacks are registered with, once they are. */
    var context: Context? = null

    val ref: WeakReference<ImageLoader>? get() = loader
    val callbacks: LoaderCallback? get() = loaderCallback

    /** Unregisters the callbacks (the loader is gone). */
    fun release() {
        context?.unregisterComponentCallbacks(loaderCallback)
    }
}

/** Clears the loader's memory cache when the system runs low on memory. */
class LoaderCallback(val callbacks: LoaderCallbacks, val loader: ImageLoader) : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) loader.getMemoryCache().clear()
    }

    override fun onLowMemory() = loader.getMemoryCache().clear()

    override fun onConfigurationChanged(newConfig: Configuration) {}
}

val LoaderOptions.app: Context get() = application

class CallbacksHandler(val callbacks: LoaderCallbacks, val kind: Int)

/** The fetchers and decoders found on the class path ([kind] 9 fetchers, 10 decoders). */
class ExtraComponents(val kind: Int)

/** Turns one type of request data into another (by [kind]: Uri, File, FilePath, Int resource, String). */
class Mappers(val kind: Int)

class Keyers(val kind: Int)

class KeyerEntry(val keyer: Keyers, val type: KClass<*>)

class Fetchers(val kind: Int)

/** A parsed image address, which the fetchers take. */
class ImageUri(val address: String)

/** A decoder factory as the registry lists it: a lazy list of one factory. */
typealias ComponentSupplier = LazySupplier

/** The platform (ImageDecoder) decoder factory over the decode permits. */
typealias ImageDecoderFactory = BitmapDecoderSource

class ComponentRegistry(
    val interceptors: List<Any>,
    val mappers: List<Any>,
    val keyers: List<Any>,
    val fetcherFactories: List<Any>,
    val decoderFactories: List<Any>,
)

/** A registry's lists while the loader fills them; [components] adds none of its own. */
class RegistryBuilder(val components: Components) {
    val interceptors = ArrayList<Any>()
    val mappers = ArrayList<Any>()
    val keyers = ArrayList<Any>()
    val fetcherFactories = ArrayList<Any>()
    val decoderFactories = ArrayList<Any>()

    fun addMapper(mapper: Mappers, type: KClass<*>) {
        mappers.add(mapper to type)
    }

    fun addFetcher(fetcher: Fetchers, type: KClass<*>) {
        fetcherFactories.add(fetcher to type)
    }
}

/** Starts a request and waits until it may run; completed on every path. */
interface RequestDelegate {
    fun start() {}

    suspend fun awaitStarted() {}

    fun complete() {}
}

class JobDelegate(val job: Job) : RequestDelegate

/** Runs a request once [lifecycle] is started and cancels it when it is destroyed. */
class LifecycleDelegate(val lifecycle: Lifecycle, val job: Job) : RequestDelegate, LifecycleBase.Observer {
    private val started = CompletableDeferred<Unit>()

    override fun start() = lifecycle.lifecycle.addObserver(this)

    override suspend fun awaitStarted() = started.await()

    override fun complete() = lifecycle.lifecycle.removeObserver(this)

    override fun onStateChanged(stage: LifecycleStage) {
        if (stage >= LifecycleStage.STARTED) started.complete(Unit)
        if (stage == LifecycleStage.DESTROYED) job.cancel()
    }
}

interface RequestInterceptor {
    suspend fun intercept(chain: InterceptorChain): ImageResult
}

/** A chain as coil's engine step reads it; no placeholder is cached here. */
typealias InterceptChain = InterceptorChain

/** coil's ComponentRegistry as the engine's decode takes it. */
typealias ComponentSet = ComponentRegistry

/** The interceptors from [index] on, for one request. */
class InterceptorChain(val request: ImageRequest, val size: Int?, val loader: ImageLoader, val listener: EventListener, val index: Int) {
    val enabled: Boolean get() = false

    suspend fun proceed(): ImageResult =
        (loader.registry.interceptors[index] as RequestInterceptor).intercept(InterceptorChain(request, size, loader, listener, index + 1))
}

suspend fun runInterceptors(request: ImageRequest, loader: ImageLoader, size: Int?, listener: EventListener, placeholder: Any?): ImageResult =
    InterceptorChain(request, size, loader, listener, 0).proceed()

fun failureOf(request: ImageRequest, throwable: Throwable): ImageResult = FailureResult(throwable)

/** The last interceptor: fetches and decodes through a coil3 loader over this loader's caches. */
class ExecutionInterceptor(val loader: ImageLoader, val callbacks: LoaderCallbacks, val tracker: RequestTracker) : RequestInterceptor {
    private val engine by lazy {
        val options = loader.config
        coil3.ImageLoader.Builder(options.application)
            .memoryCache { options.memoryCacheLazy.value as MemoryCache? }
            .diskCache { options.diskCacheLazy.value as DiskCache? }
            .build()
    }

    private val deps by lazy { LoaderDeps(engine, callbacks) }

    /** The load, then ImageLoadCoroutine kind 2: the callbacks registered, the image in the memory cache, the result. */
    override suspend fun intercept(chain: InterceptorChain): ImageResult {
        val request = chain.request
        val key = CacheKey(request.memoryCacheKey ?: request.data.toString())
        return ImageLoadCoroutine(deps, request, request.data ?: NullData, RequestOptions.DEFAULT, chain.listener, key, chain)
            .invoke(null) as ImageResult
    }
}

/** coil's EngineInterceptor as ImageLoadCoroutine kinds 1 and 2 call it: its system callbacks, memory cache service, execute and decode. */
class LoaderDeps(private val engine: coil3.ImageLoader, val cache: LoaderCallbacks) {
    val metrics = CacheService(this)
    private val memoryStore by lazy { engine.memoryCache?.let(::MemoryStore) }

    fun store(): MemoryStore? = memoryStore

    /** Fetches and decodes through the coil3 stand-in loader, which does not tell where the image came from. */
    suspend fun execute(request: ImageRequest, mappedData: Any?, options: RequestOptions, listener: EventListener): ExecuteResult =
        when (val result = engine.execute(request)) {
            is coil3.request.SuccessResult -> ExecuteResult(result.image, false, DataSource.NETWORK, request.diskCacheKey)
            is coil3.request.ErrorResult -> throw result.throwable
        }

    /** Decodes a fetched file. */
    suspend fun load(fetchResult: SourceResult, components: ComponentSet, request: ImageRequest, mappedData: Any?,
                     options: RequestOptions, listener: EventListener): ExecuteResult {
        val file = fetchResult.source!!.getPath().toFile()
        val bitmap = BitmapFactory.decodeFile(file.path) ?: throw IllegalStateException("Cannot decode $file")
        return ExecuteResult(bitmap.asImage(), false, DataSource.DISK, null)
    }
}

/** coil's MemoryCacheService: the engine whose memory cache it writes. */
class CacheService(val owner: LoaderDeps)

/** coil's RealMemoryCache as the engine writes it: a lock and the strong cache, the loader's memory cache. */
class MemoryStore(cache: MemoryCache) {
    val lock = Any()
    val strongCache = StrongCache(cache)
}

class StrongCache(private val cache: MemoryCache) {
    fun put(key: CacheKey, image: coil3.Image, extras: Map<*, *>, size: Long) {
        @Suppress("UNCHECKED_CAST")
        cache[coil3.memory.MemoryCache.Key(key.tag)] = coil3.memory.MemoryCache.Value(image, extras as Map<String, Any>)
    }
}

/** coil's Image.shareable: a bitmap may be shared from the memory cache. */
fun coil3.Image.isSampledAllowed(): Boolean = true

/** The request's memory cache policy, as the engine's write reads it. */
val ImageRequest.options: CachePolicy get() = memoryCachePolicy
val CachePolicy.enabled: Boolean get() = writeEnabled
