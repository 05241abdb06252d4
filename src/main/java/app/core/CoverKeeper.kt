package app.core

import app.aether.AetherApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Keeps covers offline: the download states (track id to DownloadInfo) are collected with
 * PageDownloader, which keeps the cover of each kept, keeping or queued song under files/covers. [attempted] is its
 * set of songs already handed in, so each is tried at most once.
 */
class CoverKeeper(
    @JvmField val app: AetherApp,
    @JvmField val attempted: HashSet<TrackId>,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val states = app.container.downloadManager.downloadStates as Flow<Map<*, DownloadInfo>>
        states.collect(PageDownloader(app, attempted as HashSet<Any>, scope))
    }
}
