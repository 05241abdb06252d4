package app.core

import app.aether.AetherApp
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps covers offline: the cover of every library track whose file is kept offline is loaded once
 * through the image loader, which keeps it in its disk cache. [attempted] holds the tracks already
 * handed in, so each is tried at most once; a failed load is not retried by this task.
 */
class CoverKeeper(
    @JvmField val app: AetherApp,
    @JvmField val attempted: HashSet<TrackId>,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val store = app.container.mediaStore
        val entries = store.entries.state.value as Map<TrackId, LibraryEntry>
        val loader = SingletonImageLoader.get(app)
        for ((id, entry) in entries) {
            if (store.keptFiles.uriFor(id) == null || !attempted.add(id)) continue
            // Only covers from the network need keeping; local ones are already on the device.
            val url = entry.track.artwork.url ?: continue
            if (!url.startsWith("http", ignoreCase = true)) continue
            runCatching { loader.execute(ImageRequest.Builder(app).data(url).build()) }
        }
    }
}
