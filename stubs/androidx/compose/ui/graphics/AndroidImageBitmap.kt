// Stand-in for androidx.compose.ui.graphics.asImageBitmap: a Bitmap as the UI's image bitmap (the app's BitmapHolder).
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import app.core.BitmapHolder

fun Bitmap.asImageBitmap(): BitmapHolder = BitmapHolder(this)
