package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.media3.common.util.BitmapLoader
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.guava.future

/**
 * The session's artwork loader: loadBitmap runs AutomixLambda kind 5 (the app's own artwork loading,
 * the environment's artworkBitmap, then a content or file address decoded on the device, then the
 * plain [fallback] loader). Raw image bytes go straight to the fallback.
 */
class ArtworkBitmapLoader(
    val service: Context,
    val provider: AetherEnv,
    val fallback: BitmapLoader,
) : BitmapLoader {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun supportsMimeType(mimeType: String): Boolean = fallback.supportsMimeType(mimeType)

    override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> = fallback.decodeBitmap(data)

    override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> = scope.future {
        AutomixLambda(this@ArtworkBitmapLoader, uri, null, 5).invoke(this) as Bitmap
    }

    /** The decode and hand-back steps ArtworkCoroutine kind 0 calls on this class. */
    companion object {
        fun decodeBitmap(data: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size)

        fun toArtwork(bitmap: Bitmap): Bitmap = ArtworkLoader.ready(bitmap)

        fun loadLocalBitmap(context: Context, uri: Uri): Bitmap? = ArtworkLoader.decodeLocal(context, uri)
    }
}
