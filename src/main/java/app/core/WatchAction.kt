package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The watch StatsCollector kind 9 starts for a screen of the given packed size and scale. Its work
 * shows in no file, and nothing creates that kind, so it does nothing here.
 */
class WatchAction(
    @JvmField val size: Long,
    @JvmField val watcher: Watcher,
    @JvmField val scale: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
