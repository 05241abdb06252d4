// Stand-in for Compose's PointerEvent under the app's name: the changes of the pointers in one event.
package app.core

class StateSnapshot(@JvmField val changes: List<FrameCallback>) {
    /** The form the pointer-input node builds an event by, with Compose's internal event (not kept). */
    constructor(changes: List<FrameCallback>, internalPointerEvent: Any?) : this(changes)

    /** The changes under the name some gesture bodies read. */
    val items: List<FrameCallback> get() = changes

    /** The changes under the name the consume-all loop reads. */
    val frames: List<FrameCallback> get() = changes
}
