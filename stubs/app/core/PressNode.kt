// Stand-in for the parts of Compose's CombinedClickableNode that its long-press step (ShutdownTask) reads: the
// long-click callback, whether it gives haptic feedback, and the pointer and key long-press state (handled flag, the
// waiting job, the key pressed); with the node's composition local reads (currentValueOf) and delay under the names
// the step calls.
package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PressNode(@JvmField var onLongClick: (() -> Unit)?, @JvmField var hapticsEnabled: Boolean) : ModifierNode() {
    @JvmField var longPressHandled = false
    @JvmField var longPressJob: Job? = null
    @JvmField var longPressKey: Any? = null
    @JvmField var keyLongPressHandled = false
    @JvmField var keyLongPressJob: Job? = null
    @JvmField var keyLongPressKey: Any? = null
}

/** A composition local whose values are of type T. */
class TypedLocal<T>(defaultValue: () -> T) : CompositionLocalKey(Callback { defaultValue() })

/** The value of local at node (Compose's currentValueOf). */
@Suppress("UNCHECKED_CAST")
fun <T> readLocal(node: ModifierNode, local: TypedLocal<T>): T = VoiceFilter.lookup(node, local) as T

suspend fun delayMillis(timeMillis: Long) = delay(timeMillis)
