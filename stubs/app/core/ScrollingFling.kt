// Stand-in for Compose's ScrollingLogic fling step: the scrollable's own node flings; the velocity it leaves is returned.
package app.core

suspend fun ArtistViewModel.fling(available: Long): DurationValue {
    val consumed = dispatcher.childNode?.fling(available)?.value ?: 0L
    return DurationValue(DurationValue.minus(available, consumed))
}
