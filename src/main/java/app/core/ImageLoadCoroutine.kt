/*
 * Packs several unrelated suspend tasks into one function object. Each constructor fixes variant
 * and spreads its arguments over the shared untyped slots first through fifth, source and
 * receiver. invoke then dispatches on variant to a private runner that casts those slots back to
 * the types its constructor stored. Because a slot's meaning changes per variant, a runner must
 * read each slot with the same cast its constructor used, or a ClassCastException follows. Several
 * runners write their result into a Holder and return Unit rather than returning the value itself.
 */
package app.core

import android.content.Context
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Several suspend blocks sharing one class; [variant] selects which block [invoke] runs
 * and how the captured values are read.
 */
class ImageLoadCoroutine : suspend (Any?) -> Any? {
    /**
     * Set once per constructor; the Byte constructor can supply any value, where 3 selects the
     * probe merge and any value outside 0 to 5 falls through to runTrackLists.
     */
    private val variant: Int
    /**
     * Untyped slots whose meaning depends on variant; for example first holds a ValueRef in
     * variant 1 but the ImageRequest in variant 2.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var source: Any? = null
    var receiver: Any? = null
    /**
     * fourth and fifth are val, so every constructor assigns them; the var slots may stay null.
     */
    val fourth: Any?
    val fifth: Any?

    constructor(
        loader: LoaderDeps,
        fetchResult: ValueRef,
        components: ValueRef,
        request: ImageRequest,
        mappedData: Any,
        options: ValueRef,
        listener: EventListener
    ) {
        variant = 1
        source = loader
        first = fetchResult
        second = components
        third = request
        receiver = mappedData
        fourth = options
        fifth = listener
    }

    /**
     * Variant 2 accepts a null cacheKey, which skips the strong-cache write, and a null chain,
     * which makes the result's cacheData flag false.
     */
    constructor(
        loader: LoaderDeps,
        request: ImageRequest,
        mappedData: Any,
        options: RequestOptions,
        listener: EventListener,
        cacheKey: CacheKey?,
        chain: InterceptChain?
    ) {
        variant = 2
        source = loader
        first = request
        receiver = mappedData
        second = options
        third = listener
        fourth = cacheKey
        fifth = chain
    }

    /**
     * Variant 0 leaves source and receiver null because runArtistArt takes its Holder from the
     * invoke argument.
     */
    constructor(
        track: Track?,
        container: AppContainer,
        name: String,
        pending: AbsHolderSource,
        enabled: StateValue
    ) {
        variant = 0
        first = track
        second = container
        third = name
        fourth = pending
        fifth = enabled
    }

    constructor(
        target: ShareTarget,
        payload: SharePayload,
        context: Context,
        state: StateValue,
        options: ShareOptions,
        callback: ShareCallback,
        otherState: StateValue
    ) {
        variant = 4
        source = target
        receiver = payload
        first = context
        fifth = state
        second = options
        third = callback
        fourth = otherState
    }

    /**
     * Only the probe merge and the track-list runner use this form, reading just fourth and fifth.
     */
    constructor(fourth: Any?, fifth: Any?, variant: Byte) {
        this.variant = variant.toInt()
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Unlike variants 0 and the fallback, this variant keeps its Holder in source instead of
     * receiving it through invoke.
     */
    constructor(counts: List<PlayCount>, holder: Holder, container: AppContainer) {
        variant = 5
        fourth = counts
        source = holder
        fifth = container
    }

    /**
     * The argument is cast per variant: a Holder for 0 and the fallback, a CoroutineScope for 3,
     * and unused elsewhere.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (variant) {
            0 -> runArtistArt(scope)
            1 -> runImageLoad()
            2 -> runImageLoadResult()
            3 -> runSearchMerge(scope as CoroutineScope)
            4 -> runShareSave()
            5 -> runAlbumCounts()
            else -> runTrackLists(scope)
        }
    }

    private suspend fun runArtistArt(holder: Any?): Any? {
        val hold = holder as Holder
        val artistId = second as AppContainer
        val name = third as String
        val pending = fourth as AbsHolderSource
        val previous = fifth as StateValue
        // A false flag or a null track clears the holder instead of keeping a stale image.
        if (!(previous.value as Boolean)) {
            hold.value = null
            return Unit
        }

        val track = first as Track? ?: run {
            hold.value = null
            return Unit
        }
        val u = artistId.artistArtCache.fetchTrackArt(name, pending.sourceId, track.trackId, track.title)
        hold.value = u
        return Unit
    }

    private suspend fun runImageLoad(): Any? {
        val imageLoader = source as LoaderDeps
        val imageRequest = third as ImageRequest
        // Variant 1 stores ValueRefs, so their contents are read when invoke runs, not when the
        // object is built.
        val mapper = (first as ValueRef).value as SourceResult
        val fetcher = (second as ValueRef).value as ComponentSet
        val requestService = receiver
        val options = (fourth as ValueRef).value as RequestOptions
        val interceptorChain = fifth as EventListener
        return imageLoader.load(
            mapper,
            fetcher,
            imageRequest,
            requestService,
            options,
            interceptorChain
        )
    }

    private suspend fun runImageLoadResult(): Any? {
        this.source.let { loader ->
            val delegate = loader as LoaderDeps
            val intercept = delegate.execute(
                this.first as ImageRequest,
                this.receiver,
                this.second as RequestOptions,
                this.third as EventListener
            )
            val lock = delegate.cache
            // Under the cache lock, a live loader registers component callbacks on its app once,
            // since context is set on the first pass; a collected loader makes the cache release
            // itself.
            synchronized(lock) {
                val imageLoader = (lock.ref as WeakReference<ImageLoader>).get()
                if (imageLoader != null) {
                    if (lock.context == null) {
                        val app = imageLoader.config.app
                        lock.context = app
                        app.registerComponentCallbacks(lock.callbacks)
                    }
                } else {
                    lock.release()
                }
            }
            val disabled = this.fourth as CacheKey?
            val request = this.first as ImageRequest
            // The image goes into the strong memory cache only with a cache key, options enabled,
            // an image that allows sampling and an available store; size is checked non-negative
            // before the put.
            val sampled = if (disabled != null && request.options.enabled && intercept.image.isSampledAllowed()) {
                val lock1 = delegate.metrics.owner.store()
                if (lock1 != null) {
                    val metrics = LinkedHashMap<String, Any>()
                    metrics["coil#is_sampled"] = intercept.isSampled
                    intercept.diskCacheKey?.let { key -> metrics["coil#disk_cache_key"] = key }
                    val image = intercept.image
                    val extras = MapUtils.toImmutableMap(metrics)
                    val store = lock1 as MemoryStore
                    synchronized(store.lock) {
                        val size = image.size
                        check(size >= 0L) { "Image size must be non-negative: $size" }
                        store.strongCache.put(disabled, image, extras, size)
                    }
                    true
                } else false
            } else false
            val cacheKey = this.fourth as CacheKey?
            val diskCacheKey = if (sampled) cacheKey else null
            val input1 = this.fifth as InterceptChain?
            val cacheData =
                input1 != null && input1.enabled
            val diskCacheKey1 = SuccessResult(
                intercept.image,
                request,
                intercept.dataSource,
                diskCacheKey,
                intercept.diskCacheKey,
                intercept.isSampled,
                cacheData
            )
            return diskCacheKey1
        }
    }

    private suspend fun runSearchMerge(scope: CoroutineScope): Any? {
        val group = fourth as ProbeGroup
        val sources = group.sources.invoke() as List<ProbeSource>
        if (sources.isEmpty()) return ProbeEmpty
        val client = fifth as ProbeClient
        // One async probe starts per source, paired with its index.
        val jobs = ArrayList(sources.mapIndexed { index, probe ->
            index to scope.async(block = ProbeTask(probe, client, 26))
        })
        val results = arrayOfNulls<ProbeResult>(sources.size)
        val match = ValueRef()
        var timedOut = false
        try {
            // ProbeCollector fills results and may set match; a null from withTimeoutOrNull means
            // 7000 ms passed first.
            if (withTimeoutOrNull(7000L, ProbeCollector(jobs, results, group, client, sources, match)) == null) {
                timedOut = true
            }
        } finally {
            // Stop every probe that is still running, also when collecting failed.
            for (job in jobs) {
                (job.second as Job).cancel(null)
            }
        }
        // A match wins even after a timeout. Otherwise outcomes are ranked: [Empty, Wait(500)]
        // gives Empty, [Empty, Rejected] gives Failed, [Wait(300), Wait(100)] gives Wait(100), and
        // a timeout or no outcomes gives Failed.
        val found = match.value as ProbeMatch?
        if (found != null) return found.result
        if (!timedOut) {
            val outcomes = results.filterNotNull().toMutableList()
            if (outcomes.any { it == ProbeEmpty } && outcomes.none { it == ProbeRejected }) return ProbeEmpty
            if (outcomes.isNotEmpty() && outcomes.all { it == ProbeRejected }) return ProbeRejected
            if (outcomes.isNotEmpty()) {
                if (outcomes.any { it !is ProbeWait }) return ProbeFailed
                // All probes asked to wait: report the shortest wait.
                return ProbeWait(outcomes.minOf { (it as ProbeWait).millis })
            }
        }
        return ProbeFailed
    }

    private suspend fun runShareSave(): Any? {
        val track = source as ShareTarget
        val share = receiver as SharePayload
        // Slots are handed back in the order saveShare expects, which is not their slot order.
        saveShare(
            track,
            share,
            first as Context,
            fifth as StateValue,
            second as ShareOptions,
            third as ShareCallback,
            fourth as StateValue
        )
        return Unit
    }

    private suspend fun runAlbumCounts(): Any? {
        val counts = LinkedHashMap<String, Int>()
        val totals = fourth as List<PlayCount>
        val container = fifth as AppContainer
        // Play counts are summed per label; tracks with no label are dropped.
        for (entry in totals) {
            val label = container.labelCache.labelFor(entry.trackId)
            if (label != null) {
                counts[label] = (counts[label] ?: 0) + entry.count
            }
        }
        // At least 1, so an empty or all-zero tally does not divide by zero; labels A:3 and B:1
        // give total 4 and shares 0.75 and 0.25.
        val total = counts.values.sum().coerceAtLeast(1)
        val shares = counts.entries
            .sortedWith(EntryComparator(0))
            .map { it.key to it.value.toFloat() / total }
        // The same list is published to StatsCache and to the holder.
        StatsCache.shares = shares
        (source as Holder).value = shares
        return Unit
    }

    private suspend fun runTrackLists(holder: Any?): Any? {
        val sources = fourth as ArrayList<MediaSource>
        val tracks = holder as Holder
        val tracksProvider = fifth as String
        val down = tracks
        val merged = ArrayList<Any?>()
        // Sources are searched one after another; only a SearchSuccess whose data is a SearchPage
        // adds its TrackItem entries, and anything else adds nothing.
        sources.forEach { src ->
            val response = src.search(tracksProvider, null)
            val page = (response as? SearchSuccess)?.data as SearchPage?
            merged.addAll(page?.items?.filterIsInstance<TrackItem>() ?: emptyList())
        }
        down.value = merged
        return Unit
    }
}
