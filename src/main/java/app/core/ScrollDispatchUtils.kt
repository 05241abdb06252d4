/*
 * Holds shared default scroll objects and a DragGestureNode factory. awaitDurationResult runs a
 * mode-2 PageInsertTask through viewModel.scroll with a fresh FloatHolder, then converts that
 * holder's value to an offset.
 */
@file:JvmName("ScrollDispatchUtils")

package app.core

import app.core.NoOpScrollScope as DragController

val DEFAULT_CONTROLLER = DragController()
val DEFAULT_SCROLLER = FlingScroller(2)

val DEFAULT_TRACKER = MotionTracker()

fun createDraggable(
    dragState: DragState,
    orientation: DragOrientation,
    reverseDirection: Boolean,
    enabled: Boolean
): Modifier2 = DragGestureNode(dragState, orientation, reverseDirection, enabled)

suspend fun awaitDurationResult(viewModel: ArtistViewModel, durationMs: Long): OffsetValue {
    val result = FloatHolder()
    val task = PageInsertTask(2, durationMs, null, viewModel, result)
    viewModel.scroll(ScrollPriority.Default, task::run)
    return OffsetValue(viewModel.toOffset(result.value))
}
