/*
 * Waits for taps on the card and calls onClick for each.
 */
package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** Kind 1: the artwork card's tap: runs onClick. */
class TiltDragLambda(
    @JvmField val onClick: Callback,
    @JvmField val onSwipeEnd: Function1<Any?, Any?>?,
    @JvmField val kind: Byte,
) : PointerInputEventHandler {
    /**
     * The tap callback ignores both of its arguments, so every tap leads to the same onClick call.
     */
    override suspend fun invoke(scope: Any?): Any? {
        (scope as PointerScope).detectTaps { _, _ -> onClick.invoke() }
        return Unit
    }
}
