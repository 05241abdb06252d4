package app.core

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/*
 * The names FrameLoop (the boot intro's art cycle, which ArtworkCycleEffect runs) reads, written from it.
 */

/** One page of the intro's art: its artwork in several sizes. */
typealias PageImage = ArtworkSource

/** The change drawn between two pages on API 34 and above. */
typealias PagePreview = SnapshotEffect

/** The address of the page's image for [size] pixels (ArtworkSource.urlForSize). */
fun ArtworkSource.urlFor(size: Int): String? = urlForSize(size)

/** The intro art's drawable ids, in page order. */
val pageIds: List<*> get() = coverArtIds

/** Where a change's preview is drawn, off the main thread. */
val previewDispatcher: CoroutineContext get() = Dispatchers.Default

/** The spring a change runs on: a preview's settles more slowly than the plain cross-fade's. */
@JvmField
val previewSpring = CoroutineContextHolder(1.0f, 25.0f)

@JvmField
val plainSpring = CoroutineContextHolder(1.0f, 50.0f)

/** The spring's value and velocity [timeSec] seconds after it left [start] at rest for [target]. */
fun CoroutineContextHolder.evaluate(start: Float, target: Float, timeSec: Float): Pair<Float, Float> {
    val nanos = (timeSec * 1e9).toLong()
    return Pair(valueAt(nanos, start, target, 0.0f), velocityAt(nanos, start, target, 0.0f))
}

/** Waits until [condition] holds and still holds [settleMillis] later. */
suspend fun awaitCondition(settleMillis: Long, condition: () -> Boolean) {
    while (true) {
        snapshotFlow { condition() }.first { it }
        delay(settleMillis)
        if (condition()) return
    }
}

/** Loads the image at [url] into the image cache, so the next page shows at once. */
suspend fun preloadImage(context: Context, url: String) = ImageUtils.DEFAULT.prefetch(context, url, 1080)

/**
 * The change from page [fromId] to [toId] drawn over a box of [size]; no file shows such an effect, so there is
 * none, and the pages cross-fade on the plain spring.
 */
@Suppress("UNUSED_PARAMETER")
fun renderPreview(size: IntSize, fromId: Any?, toId: Any?, context: Context, scale: Float): PagePreview? = null
