package app.core

import android.graphics.Bitmap
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The artwork bitmap of a track: the known track's own artwork first, then each fallback thumbnail in
 * order, each loaded through the application's image loader. The first that loads wins; null when
 * none does.
 */
class TrackArtworkTask(
    @JvmField val trackId: TrackId,
    @JvmField val env: AetherEnv,
    @JvmField val fallbackThumbnails: List<String>,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val own = env.knownTrack(trackId)?.artwork?.url
        for (url in (listOfNotNull(own) + fallbackThumbnails).distinct()) {
            if (url.isBlank()) continue
            env.artworkBitmap(Uri.parse(url))?.let { return it }
        }
        return null
    }
}
