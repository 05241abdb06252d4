// Stand-in for Compose's PointerInputChange under the app's name: one pointer's state in an event, against its
// state in the event before; a handler that acts on it consumes it.
package app.core

import androidx.compose.ui.geometry.Offset

class FrameCallback(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    val position: Offset,
    @JvmField val pressed: Boolean,
    @JvmField val previousUptimeMillis: Long,
    val previousPosition: Offset,
    @JvmField val previousPressed: Boolean,
) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}
