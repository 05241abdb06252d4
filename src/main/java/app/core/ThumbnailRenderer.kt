/*
 * Builds cover thumbnails: a Coil-loaded image is centre-cropped onto a black canvas, or a dark
 * grey placeholder is drawn instead, and a black radial vignette is painted over the result.
 * Results are kept in an LRU cache keyed by URL, size and the wide flag, so repeat calls with the
 * same spec return the same bitmap. In wide mode the picture fills a height-by-height square at
 * the left, and the vignette is centred on the right edge.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.hypot
import kotlin.math.max

object ThumbnailRenderer {

    /**
     * The cache is built with a limit of 8 * 1024 * 1024 = 8,388,608.
     */
    val bitmapCache = LruBitmapCache(8 * 1024 * 1024)

    fun buildCacheKey(url: String?, size: SizeSpec): String {
        // A null URL maps to "none", so a 300x200 non-wide placeholder is keyed
        // "none|300x200|false".
        return "${url ?: "none"}|${size.width}x${size.height}|${size.wide}"
    }

    fun getCachedBitmap(url: String?, size: SizeSpec): Bitmap? {
        val cached = bitmapCache.get(buildCacheKey(url, size))
        // A recycled bitmap can no longer be drawn, so it counts as a miss.
        return cached.takeIf { it?.isRecycled == false }
    }

    suspend fun loadBitmap(context: Context, url: String, size: Int): Bitmap? {
        // The result is drawn onto a software canvas, so hardware bitmaps are turned off.
        val request = ImageRequest.Builder(context).data(url).size(size).allowHardware(false).build()
        // Any failure other than cancellation, or a result that is not a success, gives null, and
        // the caller then draws the placeholder.
        val response = runCatching {
            SingletonImageLoader.get(context).execute(request)
        }.onFailure { if (it is CancellationException) throw it }
            .getOrNull() as? SuccessResult ?: return null

        return response.image.toBitmap()
    }

    suspend fun renderCover(context: Context, coverUrl: String?, size: SizeSpec): Bitmap {
        getCachedBitmap(coverUrl, size)?.let { return it }

        val width = size.width
        val height = size.height
        // Wide destinations are only height pixels wide, so the image is requested at the height.
        val requestedSize = if (size.wide) height else width
        val source = coverUrl?.let { loadBitmap(context, it, requestedSize) }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawColor(Color.BLACK)
        val destination = Rect(0, 0, if (size.wide) height else width, height)

        if (source != null) {
            // Centre-crop the source so it fills the destination.
            val scale = max(
                destination.width() / source.width.toFloat(),
                destination.height() / source.height.toFloat(),
            )
            // Example: a 1000x500 source drawn into a 200x200 destination gives scale max(0.2,
            // 0.4) = 0.4, so a 500x500 window is taken and the crop below is (250, 0, 750, 500).
            val sourceWidth = (destination.width() / scale).coerceAtMost(source.width.toFloat())
            val sourceHeight = (destination.height() / scale).coerceAtMost(source.height.toFloat())
            val crop = Rect(
                ((source.width - sourceWidth) / 2f).toInt(),
                ((source.height - sourceHeight) / 2f).toInt(),
                ((source.width - sourceWidth) / 2f + sourceWidth).toInt(),
                ((source.height - sourceHeight) / 2f + sourceHeight).toInt(),
            )
            val paint = Paint().apply {
                isFilterBitmap = true
            }
            canvas.drawBitmap(source, crop, destination, paint)
        } else {
            val primitivePaint = Paint().apply {
                color = 0xFF161616.toInt()
            }
            canvas.drawRect(destination, primitivePaint)
        }

        // In wide mode the centre sits at mid-height on the right edge, and the radius is the
        // distance from there to the point 6 * density inside the square's right edge at its top;
        // otherwise the centre is the bottom middle and the radius is 64 * density.
        val vignetteGeometry = when {
            size.wide -> {
                val cx = width.toFloat()
                Triple(cx, height / 2f, hypot((6f * size.density + (width.toFloat() - height.toFloat())).toDouble(), (height / 2f).toDouble()).toFloat())
            }

            else -> Triple(width / 2f, height.toFloat(), 64f * size.density)
        }

        // Black up to the radius, then fading out smoothly towards the extended radius.
        val (centerX, centerY, radius) = vignetteGeometry
        // The fade spans a further half height; for example, radius 100 with height 200 gives
        // extendedRadius 200, so the fading stops run from 0.5 to 1.
        val extendedRadius = radius + height * 0.5f
        val colors = IntArray(34)
        val stops = FloatArray(34)
        colors[0] = Color.BLACK
        stops[0] = 0f
        // Alpha is 255 times one minus smoothstep: stop 0 gives 255, stop 0.5 gives 127 and stop 1
        // gives 0. The extra black entry at stop 0 keeps the inside solid, and CLAMP leaves
        // everything past the extended radius transparent.
        for (index in 0..32) {
            val stop = index / 32f
            val position = ((extendedRadius - radius) * stop + radius) / extendedRadius
            colors[index + 1] = Color.argb(
                (255f * (1f - stop * stop * (3f - 2f * stop))).toInt().coerceIn(0, 255),
                0,
                0,
                0,
            )
            stops[index + 1] = position
        }
        val vignettePaint = Paint().apply {
            shader = RadialGradient(centerX, centerY, extendedRadius, colors, stops, Shader.TileMode.CLAMP)
            isDither = true
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), vignettePaint)

        // After a failed load with a URL, the bitmap is returned but not cached, so the next call
        // tries the load again; a null URL's placeholder is cached under "none".
        if (source == null && coverUrl != null) {
            return output
        }

        bitmapCache.put(buildCacheKey(coverUrl, size), output)
        return output
    }
}
