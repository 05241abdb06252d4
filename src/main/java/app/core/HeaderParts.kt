// The pieces Header's kinds 0, 1, 4 and 5 make or read, which nothing else creates and whose bodies no
// file shows: written from Header with only what it hands them; the blocks do nothing when run.
package app.core

/** Kind 0's artwork press (kind 4), over the selected flag and the dismiss callback. */
class ComposeLambdaFloat(@JvmField val selected: Boolean, @JvmField val onDismiss: Function1<Any?, Any?>, @JvmField val kind: Byte) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}

/** The value kind 1 reads from CodecHolder.display (a packed long). */
class CodecSetting(@JvmField val sizeBytes: Long)

/** Kind 4's drag state: the orientation it drags in and its offset (its value, as StateLambda kind 5 reads it). */
class RememberedState(@JvmField val orientation: SuspendState, @JvmField val offset: AnimatedFloat) : ObservedState {
    override val value: Any get() = offset.current()
}

/** Kind 4's scroll delta function (kind 24) over the remembered drag callback. */
class ValueLambda(@JvmField val state: SettableValue, @JvmField val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1
}

/** Kind 4's scrollable state over its delta function. */
class LambdaHolder(@JvmField val onDelta: ValueLambda)

/** Kind 4's drag handler over the scrollable state and the drag state. */
class ScrollDragHandler(@JvmField val scroll: ScrollState, @JvmField val state: RememberedState) : DragState()

/** Kind 5's reveal progress: its animated value (0 to 1). */
class ProgressState(@JvmField val animatedValue: ObservedState)

/** Kind 5's placement: the measured child, the progress, the corner radius in px and the flag. */
class ClipLambda(@JvmField val placeable: PlacementScope, @JvmField val progress: Float, @JvmField val cornerPx: Float,
                 @JvmField val flag: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
