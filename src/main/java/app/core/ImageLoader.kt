/*
 * Builds one component registry for image requests and runs each request through it. The init
 * block fills a RegistryBuilder that starts from the configured registry, adds this loader's
 * mappers, keyers, fetchers and decoders plus an execution interceptor, then freezes copies of the
 * lists into `registry`. `enqueue` starts `execute` with depth 0 in `scope` on the main context.
 * `executeRequest` runs it with depth 1 in the caller's coroutine. `execute` fills in unset
 * request fields from the defaults, runs the interceptors and turns any error other than
 * cancellation into a failure result.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.coroutineContext

class ImageLoader(val config: LoaderOptions) : ImageEngine {

    // looked up by name through AtomicIntegerFieldUpdater
    @Volatile
    @JvmField
    var e: Int = 0

    /**
     * SupervisorJob keeps one failed request from cancelling the others, and the empty handler
     * drops exceptions from jobs in this scope without reporting them.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    val requestTracker: RequestTracker
    val registry: ComponentRegistry

    init {
        // The callbacks hold the loader only through a WeakReference, so they do not keep it
        // alive.
        val callbacks = LoaderCallbacks()
        callbacks.loader = WeakReference(this)
        callbacks.loaderCallback = LoaderCallback(callbacks, this)
        callbacks.handler = CallbacksHandler(callbacks, 1)
        requestTracker = RequestTracker(this)

        val builder = RegistryBuilder(config.componentRegistry)
        // The builder's lists are cast to ArrayList so components can be appended to them
        // directly, after the entries copied from config.componentRegistry.
        val interceptors = builder.interceptors as ArrayList<Any>
        val fetcherFactories = builder.fetcherFactories as ArrayList<Any>
        val keyers = builder.keyers as ArrayList<Any>
        val decoderFactories = builder.decoderFactories as ArrayList<Any>
        val defaults = config.defaults
        // A missing extraComponents entry counts as true, so the extra fetcher and decoder are
        // added unless the defaults set it to false.
        if ((defaults.extras.values[OptionKeys.extraComponents] ?: true) as Boolean) {
            fetcherFactories.add(ExtraComponents(9))
            decoderFactories.add(ExtraComponents(10))
        }
        builder.addMapper(Mappers(0), Uri::class)
        builder.addMapper(Mappers(3), Int::class)
        keyers.add(KeyerEntry(Keyers(0), ImageUri::class))
        builder.addFetcher(Fetchers(0), ImageUri::class)
        builder.addFetcher(Fetchers(4), ImageUri::class)
        builder.addFetcher(Fetchers(9), ImageUri::class)
        builder.addFetcher(Fetchers(6), Drawable::class)
        // Defaults to 4 when unset; the one PermitPool is shared by both decoder factories below,
        // so the limit covers them together.
        val parallelism = ((defaults.extras.values[DecoderKeys.maxParallelism] ?: 4) as Number).toInt()
        val permits = PermitPool(parallelism)
        val platformDecoderEnabled = (defaults.extras.values[DecoderKeys.platformDecoderEnabled] ?: true) as Boolean
        // ImageDecoderFactory is added only when the platform decoder is enabled and the
        // orientation policy is DEFAULT; it then sits ahead of BitmapDecoderFactory in the list.
        if (platformDecoderEnabled) {
            val policy = (defaults.extras.values[DecoderKeys.orientationPolicy] ?: OrientationPolicy.DEFAULT) as OrientationPolicy
            if (policy == OrientationPolicy.DEFAULT) {
                decoderFactories.add(ComponentSupplier(ImageDecoderFactory(permits), 1))
            }
        }
        // The policy is read again here because BitmapDecoderFactory is added whatever the
        // platform-decoder flag is.
        val policy = (defaults.extras.values[DecoderKeys.orientationPolicy] ?: OrientationPolicy.DEFAULT) as OrientationPolicy
        decoderFactories.add(ComponentSupplier(BitmapDecoderFactory(permits, policy), 1))
        builder.addMapper(Mappers(1), File::class)
        builder.addFetcher(Fetchers(8), ImageUri::class)
        builder.addFetcher(Fetchers(3), ByteBuffer::class)
        builder.addMapper(Mappers(4), String::class)
        builder.addMapper(Mappers(2), FilePath::class)
        keyers.add(KeyerEntry(Keyers(1), ImageUri::class))
        keyers.add(KeyerEntry(Keyers(2), ImageUri::class))
        builder.addFetcher(Fetchers(7), ImageUri::class)
        builder.addFetcher(Fetchers(2), ByteArray::class)
        builder.addFetcher(Fetchers(5), ImageUri::class)
        builder.addFetcher(Fetchers(1), Bitmap::class)
        interceptors.add(ExecutionInterceptor(this, callbacks, requestTracker))
        // toList copies each list, so the registry does not see later changes made through the
        // builder.
        registry = ComponentRegistry(
            interceptors.toList(),
            (builder.mappers as ArrayList<Any>).toList(),
            keyers.toList(),
            fetcherFactories.toList(),
            decoderFactories.toList()
        )
    }

    override fun enqueue(request: ImageRequest): Disposable {
        // The main context is resolved lazily, on the first enqueue.
        val mainDispatcher = config.mainCoroutineContextLazy.value as kotlin.coroutines.CoroutineContext
        val job = scope.async(mainDispatcher) { execute(request, 0) }
        return createDisposable(request, job)
    }

    override suspend fun executeRequest(request: ImageRequest): ImageResult {
        val lifecycle = findLifecycle(request, 1)
        // With no lifecycle and a size resolver that is not a SyncFlag, `execute` runs directly in
        // the caller's coroutine. Otherwise it runs inside a child coroutineScope.
        return if (request.sizeResolver !is SyncFlag && lifecycle == null)
            execute(request, 1)
        else
            coroutineScope { execute(request, 1) }
    }

    override fun getMemoryCache(): MemoryCache = config.memoryCacheLazy.value as MemoryCache

    suspend fun execute(request: ImageRequest, depth: Int): ImageResult {
        val job = coroutineContext.job
        val lifecycle = findLifecycle(request, depth)
        // A lifecycle-bound delegate is used when a lifecycle was found; otherwise the delegate
        // tracks only the job.
        val delegate: RequestDelegate = if (lifecycle != null) LifecycleDelegate(lifecycle, job) else JobDelegate(job)
        val builder = RequestBuilder(request, request.context)
        builder.defaults = requestTracker.loader.config.defaults
        val defined = request.defined
        val definedResolver = defined.sizeResolver
        val sizeResolver: SizeResolver
        if (definedResolver == null) {
            sizeResolver = SizeResolver.DEFAULT
            builder.sizeResolver = sizeResolver
        } else {
            sizeResolver = definedResolver
        }
        if (defined.scale == null) {
            builder.scale = request.scale
        }
        if (defined.precision == null) {
            // INEXACT when the request defined no size resolver and DEFAULT was filled in, EXACT
            // when it defined its own.
            builder.precision = if (definedResolver == null && sizeResolver == SizeResolver.DEFAULT) Precision.INEXACT else Precision.EXACT
        }
        val built = builder.build()
        val listener = EventListener.NONE
        try {
            if (built.data == NullData) {
                throw NullDataException("The request's data is null.")
            }
            delegate.start()
            // Only enqueued requests (depth 0) wait for the delegate to report started before the
            // size is resolved.
            if (depth == 0) {
                delegate.awaitStarted()
            }
            val size = built.sizeResolver.size()
            val result = withContext(built.interceptorContext) {
                runInterceptors(built, this@ImageLoader, size, listener, null)
            }
            // Any other result type is thrown here, caught below and returned as a failure through
            // failureOf.
            if (result !is SuccessResult && result !is FailureResult) {
                throw NoWhenBranchMatchedException()
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still ends as cancelled instead of
            // reporting a failure result.
            if (throwable is CancellationException) {
                throw throwable
            }
            return failureOf(built, throwable)
        } finally {
            // Runs on success, failure and cancellation alike.
            delegate.complete()
        }
    }

    private fun findLifecycle(request: ImageRequest, depth: Int): Lifecycle? {
        val existing = readExtra(request, RequestExtras.lifecycle) as Lifecycle?
        // only enqueued requests (type 0) look for a lifecycle in the context chain
        if (existing != null || depth != 0) return existing

        // Walks the chain of ContextWrapper base contexts until one is a LifecycleOwner, and stops
        // at the first context that is not a wrapper.
        var context: Context? = request.context
        while (context != null) {
            if (context is LifecycleOwner)
                return (context as LifecycleOwner).getLifecycle()
            context = if (context is ContextWrapper) context.baseContext else null
        }
        return null
    }

    companion object {
        const val INITIAL_STATE = 0

        init {
            AtomicIntegerFieldUpdater.newUpdater(ImageLoader::class.java, "e")
        }
    }
}
