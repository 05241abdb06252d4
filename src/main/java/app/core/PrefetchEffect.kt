package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Prefetches the artwork of the home page's most played and recently played tracks, in that order. */
class PrefetchEffect(
    val navigator: ChartController,
    val topItems: ObservedState,
    val recentItems: ObservedState,
    val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** As HomeContent makes it, with its kind. */
    constructor(navigator: ChartController, topItems: ObservedState, recentItems: ObservedState, context: Context, completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Byte) :
        this(navigator, topItems, recentItems, context, completion)

    override suspend fun invoke(scope: CoroutineScope) {
        for (list in listOf(topItems.value as List<*>, recentItems.value as List<*>)) {
            for (item in list) {
                val track = item as? Track ?: continue
                ImageUtils.preload(1080, context, track.artwork.urlForSize(1080))
            }
        }
    }
}
