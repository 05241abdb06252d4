/*
 * Runs one pinch gesture until no pointer remains pressed, updating scale, panX, panY and a text
 * label. Events with at least two pressed pointers scale by the ratio of current to previous
 * centroid size and pan by centroid movement. Scale is clamped to 1–2.5, and at or below 1.02 it
 * snaps to 1 with the pan cleared.
 */
package app.core

import androidx.compose.runtime.MutableFloatState as FloatState

class ZoomController(private val scale: FloatState, private val panX: FloatState, private val panY: FloatState, private val label: SettableValue) {
    suspend fun CollectScope.run() {
        do {
            val event = awaitPointerEvent(EventPass.Main)
            val changes = event.changes
            val pressedCount = changes.count { it.pressed }
            if (pressedCount >= 2) {
                // pinch: zoom by the change of the centroid size, pan by the centroid movement
                val currentSize = centroidSize(event, true)
                val previousSize = centroidSize(event, false)
                // A zero size on either side keeps the ratio at 1 instead of dividing by zero.
                val ratio = if (currentSize != 0f && previousSize != 0f) currentSize / previousSize else 1f
                val currentCentroid = centroid(event, true)
                val pan = if (currentCentroid == Point(9205357640488583168L)) Point(0L) else currentCentroid - centroid(event, false)
                // Example: scale 2.0 with the fingers spreading from 100 to 120 gives 2.4, and
                // spreading to 150 gives 3.0, clamped to 2.5.
                val newZoom = (scale.get() * ratio).coerceIn(1f, 2.5f)
                scale.set(newZoom)
                if (newZoom <= 1.02f) {
                    scale.set(1f)
                    panX.set(0f)
                    panY.set(0f)
                } else {
                    val size = node.size
                    val extra = newZoom - 1f
                    // Pan on each axis is limited to half the extra size the zoom adds; width 400
                    // at zoom 2 allows ±200.
                    val halfW = (size shr 32).toInt() * extra * 0.5f
                    val halfH = (size and 0xFFFFFFFFL).toInt() * extra * 0.5f
                    panX.set((Float.fromBits((pan.packedValue shr 32).toInt()) + panX.get()).coerceIn(-halfW, halfW))
                    panY.set((Float.fromBits((pan.packedValue and 0xFFFFFFFFL).toInt()) + panY.get()).coerceIn(-halfH, halfH))
                }
                // The label reads the stored scale, so after a snap it shows 1.0.
                val finalStr = String.format("%.1f", scale.get())
                label.setValue("Zoom " + finalStr + "x")
                for (ch in changes) {
                    ch.consume()
                }
            }
        } while (changes.any { it.pressed })
    }
}
