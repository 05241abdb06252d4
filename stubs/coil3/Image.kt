// Stand-in for coil3.Image and coil3.toBitmap (coil3 is served only as Android AARs): a decoded bitmap.
package coil3

import android.graphics.Bitmap

typealias PlatformContext = android.content.Context

interface Image {
    val width: Int
    val height: Int
    val size: Long
}

class BitmapImage(val bitmap: Bitmap) : Image {
    override val width: Int get() = bitmap.width
    override val height: Int get() = bitmap.height
    override val size: Long get() = bitmap.allocationByteCount.toLong()
}

fun Bitmap.asImage(): Image = BitmapImage(this)

fun Image.toBitmap(): Bitmap = when (this) {
    is BitmapImage -> bitmap
    else -> throw IllegalArgumentException("Not a bitmap image: $this")
}
