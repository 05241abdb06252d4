package app.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.common.util.BitmapLoader
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.guava.future

/**
 * The session's artwork loader: artwork is fetched through the app's own artwork loading (the
 * environment's artworkBitmap), and when that gives nothing the plain [fallback] loader is asked.
 * Raw image bytes go straight to the fallback.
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
        provider.artworkBitmap(uri) ?: fallback.loadBitmap(uri).await()
    }
}
