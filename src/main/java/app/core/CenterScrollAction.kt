package app.core

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Brings [sizeAnim] to [size] and [offsetAnim] to [offset], then scrolls [scrollState]
 * so the item is centered in a viewport [viewportWidth] wide.
 *
 * When the size animation is already above zero and [snap] is false both values are
 * animated in parallel; otherwise they are set immediately.
 */
class CenterScrollAction(
    private val size: Float,
    private val sizeAnim: Animatable2,
    private val snap: Boolean,
    private val offsetAnim: Animatable2,
    private val offset: Float,
    private val density: PixelConverter,
    private val scrollState: ScrollState,
    private val viewportWidth: Float,
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        // A non-positive size leaves both values and the scroll position untouched.
        if (size <= 0f) return
        val current = (sizeAnim.value as Number).toFloat()
        // When the size is still at zero, it snaps into place instead of growing from nothing.
        if (!(current <= 0f) && !snap) {
            // These are launched, not awaited, so the scroll below starts at once using the final
            // values.
            coroutineScope.launch { sizeAnim.animateTo(size) }
            coroutineScope.launch { offsetAnim.animateTo(offset) }
        } else {
            offsetAnim.snapTo(offset)
            sizeAnim.snapTo(size)
        }
        // For example, offset 300, a 400 px viewport and size 100 give 150, clamped to between 0
        // and maxOffset.
        val scrollTarget = offset - (density.dpToPx(viewportWidth) - size) / 2f
        scrollState.scrollTo(scrollTarget.coerceIn(0f, scrollState.maxValue.toFloat()).roundToInt())
    }
}
