// Stand-in names for the Compose drag and scroll pieces ScrollDispatchUtils.kt and PairEmitCoroutine.kt call
// (Draggable.kt and Scrollable.kt): the axis, the scroll's priority, the offset it answers, the draggable's element,
// the scrollable's defaults and the node a semantics scroll starts from; only what they call.
package app.core

/** The axis a draggable moves along: the tree's Orientation (Header hands one in). */
typealias DragOrientation = Orientation

/** MutatePriority, the priority a scroll runs at: the tree's InputMode. */
typealias ScrollPriority = InputMode

/** Compose's Offset as ScrollingLogic.semanticsScrollBy answers it. */
typealias OffsetValue = androidx.compose.ui.geometry.Offset

/** ScrollingLogic.scroll under the name semanticsScrollBy calls it: ArtistViewModel.execute. */
suspend fun ArtistViewModel.scroll(priority: InputMode, block: suspend (ArtistState) -> Unit) = execute(priority, block)

/** Modifier.draggable's element: the drag's state, its axis, direction and whether it is on; kept, not run (nothing drags here). */
class DragGestureNode(
    @JvmField val state: DragState,
    @JvmField val orientation: Orientation,
    @JvmField val reverseDirection: Boolean,
    @JvmField val enabled: Boolean,
) : Modifier2

/** Scrollable.kt's NoOpScrollScope (ScrollDispatchUtils' DEFAULT_CONTROLLER): a scroll scope that takes every delta whole. */
class NoOpScrollScope : ArtistState() {
    override fun applyDelta(source: Int, delta: Long): Long = delta

    override fun scrollBy(delta: Float): Float = delta
}

/** The scrollable's default of kind [kind] (ScrollDispatchUtils' DEFAULT_SCROLLER), which nothing reads: its kind only. */
class FlingScroller(@JvmField val kind: Int)

/** Compose's ScrollableNode as its semantics scroll (PairEmitCoroutine) reads it: the scrolling logic it scrolls with. */
class ScrollableHost(@JvmField val scrollTarget: ArtistViewModel)
