package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The artwork card's horizontal swipe: the card follows the finger (swipeOffset); let go past a third of its
 * width, onSwipe is told the drag's direction (1 to the right: the previous track, -1 to the left: the next); either way the card springs
 * back to rest.
 */
class DragHandler(
    @JvmField val onClick: Callback,
    @JvmField val swipeOffset: Animatable2,
    @JvmField val onSwipe: Function1<Any?, Any?>,
    @JvmField val scope: CoroutineScope,
) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? {
        val pointer = scope as PointerScope
        val width = pointer.width.coerceAtLeast(1).toFloat()
        var offset = 0f
        pointer.detectHorizontalDrags(
            onStart = { offset = 0f },
            onDrag = { dx ->
                offset += dx
                this.scope.launch { swipeOffset.snapTo(offset) }
            },
            onEnd = {
                if (Math.abs(offset) > width / 3f) onSwipe.invoke(if (offset > 0f) 1 else -1)
                this.scope.launch { swipeOffset.animateTo(0f) }
            },
            onCancel = { this.scope.launch { swipeOffset.animateTo(0f) } },
        )
        return Unit
    }
}
