// Stand-in for coil3.Image and coil3.toBitmap (coil3 is served only as Android AARs): a decoded bitmap, which a
// view target (app.core.DrawableTarget) shows as a drawable.
package coil3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

typealias PlatformContext = android.content.Context

interface Image : app.core.DrawableSource {
    val width: Int
    val height: Int
    val size: Long
}

class BitmapImage(val bitmap: Bitmap) : Image {
    override val width: Int get() = bitmap.width
    override val height: Int get() = bitmap.height
    override val size: Long get() = bitmap.allocationByteCount.toLong()

    override fun asDrawable(resources: Resources): Drawable = BitmapDrawable(resources, bitmap)
}

fun Bitmap.asImage(): Image = BitmapImage(this)

fun Image.toBitmap(): Bitmap = when (this) {
    is BitmapImage -> bitmap
    else -> throw IllegalArgumentException("Not a bitmap image: $this")
}
