/*
 * Snaps a pager's drag state to an anchor after a fling. fling turns the held scroll value into a
 * normalised velocity, pins the chosen anchor's offset, may place the next anchor one unit away,
 * parks far anchors at Float.MAX_VALUE, and passes the final target to Settler. tick animates
 * toward zero from the stored velocity.
 */
package app.core

class FlingSnapper(
    private val velocity: Float,
    private val scrollState: FloatHolder
) {

    suspend fun fling(owner: PagerState, direction: AnchorEnum) {

        val pagerState = owner
        val velocity = velocity

        // The sign is flipped and the value scaled, so a held value of 50 with velocity 200 gives
        // -0.25, which selects the previous anchor.
        val targetVelocity = -scrollState.value / velocity

        val dragState = pagerState.dragState
        val offsetState = dragState.offsetState
        val current = offsetState.anchor

        dragState.isAnimating.setValue(true)
        dragState.currentAnchor = direction

        // SNAP TARGET SLOT
        val start = dragState.anchorOffsets[direction.ordinal].value()
            .takeIf { it != Float.MAX_VALUE } ?: current.value()
        // The slot is pinned to its own offset, or to the current anchor's value if that offset is
        // parked at Float.MAX_VALUE.
        dragState.anchorOffsets[direction.ordinal]
            .snapTo(start)

        // RELATIVE NEIGHBOR
        val neighbor = when {
            // Speeds within ±0.0001 pick no neighbor, and getOrNull also gives null past the first
            // or last AnchorEnum entry.
            targetVelocity < -0.0001f -> AnchorEnum.entries.getOrNull(direction.ordinal - 1)
            targetVelocity > 0.0001f -> AnchorEnum.entries.getOrNull(direction.ordinal + 1)
            else -> null
        }

        val finalTarget: Float

        if (neighbor != null) {

            val distance = if (targetVelocity > 0f) 1f else -1f
            dragState.anchorOffsets[neighbor.ordinal]
                .snapTo(start + distance)

            // Any other anchor is parked if it is already parked or lies at least 0.999 from the
            // current anchor, so only nearby anchors stay live.
            for (i in dragState.anchorOffsets.indices) {

                val value = dragState.anchorOffsets[i].value()

                if (i != direction.ordinal &&
                    i != neighbor.ordinal &&
                    (value == Float.MAX_VALUE || kotlin.math.abs(value - current.value()) >= 0.999f)
                ) {
                    dragState.anchorOffsets[i].snapTo(Float.MAX_VALUE)
                }
            }

            // The target moves at most one anchor step: 0.3 gives start+0.3, and 2.5 gives
            // start+1.
            val deltaAnchor = targetVelocity
                .coerceIn(-1f, 1f)

            finalTarget = start + deltaAnchor

            dragState.targetOffset.snapTo(finalTarget)

        } else {

            // NO-NEIGHBOR CASE: park every other anchor
            for (i in dragState.anchorOffsets.indices) {

                val anchorValue = dragState.anchorOffsets[i].value()

                if (
                    i != direction.ordinal &&
                    (anchorValue == Float.MAX_VALUE ||
                            kotlin.math.abs(anchorValue - current.value()) >= 0.999f)
                ) {
                    dragState.anchorOffsets[i].snapTo(Float.MAX_VALUE)
                }
            }

            dragState.targetOffset.snapTo(start)

            // Without a neighbor the overshoot stays small: 0.3 gives 0.042, and 1 gives 0.14,
            // which is clamped to 0.06.
            val deltaAnchor = (targetVelocity * 0.14f)
                .coerceIn(-0.06f, 0.06f)

            finalTarget = start + deltaAnchor
        }

        val settleState = dragState.offsetState
        val nanoTime = System.nanoTime()
        Settler.settle(
            settleState.settleContext,
            SettleTask(settleState, nanoTime, finalTarget, null)
        )
    }

    suspend fun tick(child: ArtistUpdate, effects: Interceptor) {

        val pagerState = child
        val velocity = velocity

        Animations.animateTo(
            0f,
            velocity,
            animationSpec = effects,
            block = ScreenArgs(scrollState, pagerState, 26)
        )
    }
}
