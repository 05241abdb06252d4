// Stand-in for Compose's PointerInputChange under the app's name: one pointer's state in an event, against its
// state in the event before; a handler that acts on it consumes it. It is the drag handlers' PointerChange too.
package app.core

import androidx.compose.ui.geometry.Offset

class FrameCallback(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @get:JvmName("getPosition") val position: Offset,
    @JvmField val pressed: Boolean,
    @JvmField val previousUptimeMillis: Long,
    val previousPosition: Offset,
    @JvmField val previousPressed: Boolean,
) : PointerChange() {
    val isConsumed: Boolean get() = consumed

    /** The time of this event under the name the tab strip's press body reads it by. */
    val uptime: Long get() = uptimeMillis

    /** The pointer's pressure, and its kind (Compose's PointerType: 1 touch). */
    @JvmField var pressure = 1f
    @JvmField var type = 1

    /**
     * The full form the pointer-input node copies a change by (positions packed); a change that was consumed
     * before it is sent starts consumed. The scroll delta, scale factor and pan offset are not kept.
     */
    constructor(
        id: Long, uptimeMillis: Long, position: Long, pressed: Boolean, pressure: Float, previousUptimeMillis: Long,
        previousPosition: Long, previousPressed: Boolean, isInitiallyConsumed: Boolean, type: Int, scrollDelta: Long,
        scaleFactor: Float, panOffset: Long,
    ) : this(id, uptimeMillis, Offset(position), pressed, previousUptimeMillis, Offset(previousPosition), previousPressed) {
        this.pressure = pressure
        this.type = type
        consumed = isInitiallyConsumed
    }

    /** Under the names some gesture bodies use: whether the pointer is down, and consume. */
    val visible: Boolean get() = pressed

    fun update() = consume()

    /** consume under the name the consume-all loop calls. */
    fun onFrame() = consume()
}

/** The pointer change under the name the consume-all loop casts to. */
typealias UiProcessor = FrameCallback

/** A position's packed bits (x high, y low) as the gesture bodies that read it as a long mask and shift them. */
infix fun Offset.and(mask: Long): Long = packedValue and mask

infix fun Offset.shr(bits: Int): Long = packedValue shr bits
