/*
 * Fires a long press on a PressNode after the view configuration's long-press timeout, calling
 * onLongClick and, with haptics enabled, haptic type 0. Kind 0 marks the pointer long press
 * handled and cancels and clears its job and key; kind 1 does the same for the key long-press
 * fields.
 */
package app.core

class ShutdownTask(val node: PressNode, val kind: Byte) {
    suspend fun run() {
        // wait for the long-press timeout before firing
        delayMillis(readLocal(node, Locals.viewConfig).longPressTimeoutMillis())
        node.onLongClick?.invoke()
        when (kind.toInt()) {
            0 -> {
                if (node.hapticsEnabled) {
                    readLocal(node, Locals.haptics).perform(0)
                }
                node.longPressHandled = true
                node.longPressJob?.cancel(null)
                node.longPressJob = null
                node.longPressKey = null
            }
            1 -> {
                if (node.hapticsEnabled) {
                    readLocal(node, Locals.haptics).perform(0)
                }
                node.keyLongPressHandled = true
                node.keyLongPressJob?.cancel(null)
                node.keyLongPressJob = null
                node.keyLongPressKey = null
            }
        }
    }
}
