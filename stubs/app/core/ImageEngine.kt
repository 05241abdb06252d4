// Stand-in for coil3's image loader internals under the names app.core.ImageLoader (coil's RealImageLoader) calls: its interface, registry, request service, system callbacks, delegates and interceptor chain; the fetch and decode hand on to the coil3 stand-in's loader.
package app.core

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

class SuccessResult(val image: coil3.Image, val request: ImageRequest) : ImageResult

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
}

class LoaderCallback(val callbacks: LoaderCallbacks, val loader: ImageLoader)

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

/** A decoder factory as the registry lists it: the first commit's lazy list of one factory. */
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

/** The interceptors from [index] on, for one request. */
class InterceptorChain(val request: ImageRequest, val size: Int?, val loader: ImageLoader, val listener: EventListener, val index: Int) {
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

    override suspend fun intercept(chain: InterceptorChain): ImageResult =
        when (val result = engine.execute(chain.request)) {
            is coil3.request.SuccessResult -> SuccessResult(result.image, chain.request)
            is coil3.request.ErrorResult -> FailureResult(result.throwable)
        }
}
