/*
 * Animates a scroll of distance along the state's orientation and writes the animated amount back
 * into target. Only the component on that axis is replaced.
 */
package app.core

class ScrollAnimationJob(
    private val state: ArtistViewModel,
    private val target: LongHolder,
    private val distance: Long
) {

    suspend fun run(pending: app.core.ArtistState) {
        val orientation = state.orientation
        val frame = ScrollFrame(state, pending, 1.toByte())
        // Read before animating, so the component that is kept comes from the value at the start.
        val start = target.value

        val anim = state.animator.animate(
            frame,
            state.convert(
                if (orientation == Orientation.Horizontal)
                    DurationValue.x(distance)
                else
                    DurationValue.y(distance)
            ),
        ) as Number
        // Converts the animator's result back into the unit that target stores.
        val end = state.convert(anim.toFloat())
        // The last argument marks the component that keeps its previous value.
        target.value = if (state.orientation == Orientation.Horizontal)
            DurationValue.copy(start, end, 0f, 2)
        else
            DurationValue.copy(start, 0f, end, 1)
    }
}
