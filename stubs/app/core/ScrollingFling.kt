// Stand-in for Compose's ScrollingLogic fling step (doFlingAnimation): the scroll around
// ScrollAnimationJob, which runs the velocity through the logic's fling behavior in its scope; the velocity left is
// returned (all of it where the logic has no scope to scroll).
package app.core

suspend fun ArtistViewModel.fling(available: Long): DurationValue {
    val scope = nestedScope ?: return DurationValue(available)
    val left = LongHolder(available)
    ScrollAnimationJob(this, left, available).run(scope)
    return DurationValue(left.value)
}
