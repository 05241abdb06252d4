package app.core

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts drawing one artwork at one widget size. The drawing leaves WidgetState.drawing when it
 * ends, so a later pass finds the bitmap in the renderer's cache instead; a failed drawing gives
 * null.
 */
class DrawArtworkLambda(
    private val context: Context,
    private val url: String?,
    private val size: SizeSpec,
    private val key: String,
) : (String) -> Deferred<Bitmap?> {
    override fun invoke(ignored: String): Deferred<Bitmap?> =
        WidgetState.scope.async {
            try {
                ThumbnailRenderer.renderCover(context, url, size)
            } catch (e: Exception) {
                null
            } finally {
                WidgetState.drawing.remove(key)
            }
        }
}
