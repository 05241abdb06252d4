/*
 * Preloads a bitmap from text, passing 1,400 when mode is 1 and 1,000 otherwise, then animates to
 * 1; a null text does nothing.
 */
package app.core

import android.content.Context

/** Preloads [text], then animates [animator] to 1. */
class DelayedHintTask(
    private val text: String?,
    private val context: Context,
    private val animator: Animatable2,
    private val mode: Byte,
) {

    suspend fun run() {
        val delay = if (mode == 1.toByte()) 1_400 else 1_000
        if (text != null) {
            ImageUtils.DEFAULT.preloadBitmap(context, text, delay)
            animator.animateTo(1f, HeroSections.animationSpec)
        }
    }
}
