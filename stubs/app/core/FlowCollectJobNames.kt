// Stand-in names for the Compose lazy-list pieces FlowCollectJob.kt calls (LazyListState.animateScrollToItem's and
// ScrollableState.scroll's blocks): the list state, its layout's density, the scroll scope over it and the teleporting
// scroll; only what it calls.
package app.core

/** Compose's LazyListState under FlowCollectJob's name. */
typealias ArtistListState = LazyListState

/** LazyListState.layoutInfoState as collectArtist reads it: its value's tier is the layout's density (1, the runner's). */
val LazyListState.layout: androidx.compose.runtime.State<ListDensity>
    get() = object : androidx.compose.runtime.State<ListDensity> {
        override val value = ListDensity(1f)
    }

class ListDensity(@JvmField val tier: Float)

/** LazyLayoutScrollScope(state, scrollScope): the list's animated-scroll scope over the scroll scope's deltas. */
fun ArtistScrollScope(update: ArtistState, source: LazyListState) = SnapState(source) { update.scrollBy(it) }

/**
 * Compose's LazyLayoutScrollScope.animateScrollToItem(index, numOfItemsForTeleport, density): the runner lays nothing
 * out and has no frame clock, so the list lands on the item at once (GestureStep, one frame of the animated way, is not run).
 */
suspend fun scrollToArtist(scope: SnapState, index: Int, numOfItemsForTeleport: Int, density: Float) =
    scope.scrollPosition.snapTo(index)

/** ScrollableState.scroll over a lazy list: runs block with the list's scroll scope, which takes no delta (the runner's list can scroll neither way). */
suspend fun LazyListState.scroll(priority: InputMode, block: suspend ArtistState.() -> Unit) =
    object : ArtistState() {
        override fun applyDelta(source: Int, delta: Long): Long = 0L

        override fun scrollBy(delta: Float): Float = 0f
    }.block()
