/*
 * Loads artwork by trying each URI in list order and publishing the first image obtained to the
 * holder's artworkFlow. For each URI it first checks ImageUtils' bitmap cache under a key built
 * from size, URI, tag and the software flag, then asks Coil's singleton loader. The first hit ends
 * the job. When any URI is remote, a second pass retries only the remote ones. If nothing
 * succeeds, the flow keeps its previous value.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil3.SingletonImageLoader
import coil3.request.SuccessResult
import coil3.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ArtworkFetchJob(
    private val uris: List<String>,
    private val size: Int,
    private val softwareBitmap: Boolean,
    private val cacheTag: String,
    private val context: Context,
    private val state: ArtworkHolder,
    private val fetchOptions: FetchOptions,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val heavyPassAfterUri = uris.any { it.startsWith("http", ignoreCase = true) }
        val maxPasses = if (heavyPassAfterUri) 2 else 1

        for (pass in 0 until maxPasses) {
            if (pass > 0) {
                delay(180)
            }
            for (uri in uris) {
                // Later passes retry only the remote URIs.
                if (pass > 0 && !uri.startsWith("http", ignoreCase = true)) {
                    continue
                }

                val cacheKey = ImageUtils.buildCacheKey(size, uri, cacheTag, softwareBitmap)

                val cached = ImageUtils.getCachedBitmap(context, cacheKey)
                if (cached != null) {
                    state.artworkFlow.value = cached
                    // Returning leaves both loops, so list order sets priority and later URIs are
                    // never tried.
                    return
                }

                val imageLoader = SingletonImageLoader.get(context)
                val imageRequest = ImageUtils.buildRequest(context, uri, size, softwareBitmap, fetchOptions, cacheKey)
                // An error or any other non-success result moves on to the next URI through
                // continue.
                var bitmap = (imageLoader.execute(imageRequest) as? SuccessResult)
                    ?.image
                    ?.toBitmap()
                    ?: continue

                // Hardware bitmaps keep their pixels in GPU memory, so when a software bitmap is
                // requested they are copied to an immutable ARGB_8888 bitmap.
                if (softwareBitmap && bitmap.config == Bitmap.Config.HARDWARE) {
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
                }
                state.artworkFlow.value = bitmap.asImageBitmap()
                return
            }
        }
    }
}
