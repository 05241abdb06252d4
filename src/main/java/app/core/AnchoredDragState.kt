/*
 * Tracks a drag offset that moves between enum anchors. It stores one offset per anchor, and
 * Float.MAX_VALUE means no offset is known for that anchor. computeOffsetFor picks a target
 * offset, makes the target the current anchor and rewrites the stored offsets. The animate methods
 * then move offsetState toward that value and drop stored offsets that end a unit or more from
 * where the offset stops. Drag and jump methods set offsetState directly and read the same stored
 * offsets.
 */
package app.core

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class AnchoredDragState(initialAnchor: AnchorEnum) {

    /**
     * There is one entry per AnchorEnum entry, indexed by ordinal, so its size must stay equal to
     * AnchorEnum.entries.size.
     */
    val anchorOffsets: MutableList<AnimatedFloat> =
        ArrayList<AnimatedFloat>(AnchorEnum.entries.size)

    val offsetState = SwipeAnimator(0f)
    val isAnimating = StateFactory.create(false)
    val targetOffset = AnimatedFloat(0f)

    var currentAnchor: AnchorEnum = initialAnchor

    /**
     * A spring that is within a hair of settling still counts as moving until it gets within
     * 0.0005 of targetOffset.
     */
    val isMoving: Boolean
        get() = isAnimating.value as Boolean || offsetState.dragging.value as Boolean ||
            kotlin.math.abs(offsetState.anchor.get() - targetOffset.get()) > 0.0005f

    /**
     * Only the initial anchor starts at offset 0; every other anchor starts unknown.
     */
    init {
        val entries = AnchorEnum.entries
        var i = 0
        val size = entries.size
        while (i < size) {
            val initialFloat = if (entries[i] == initialAnchor) 0f else Float.MAX_VALUE
            anchorOffsets.add(AnimatedFloat(initialFloat))
            i += 1
        }
    }

    /**
     * The target offset is computed before animating, so currentAnchor already equals target while
     * the animation runs.
     */
    suspend fun animateTo(target: AnchorEnum, ignoreTransaction: Boolean) {
        val targetOffsetValue = computeOffsetFor(target)
        try {
            if (ignoreTransaction) {
                offsetState.animateWithListener(
                    targetOffsetValue,
                    DefaultAnchoredDraggableSpec
                )
            } else {
                offsetState.animateTo(targetOffsetValue)
            }
        } finally {
            // This runs in finally, so even a cancelled animation drops the stored offsets of
            // other anchors that lie a unit or more from where the offset stopped.
            val current = offsetState.anchor.get()
            anchorOffsets.forEachIndexed { index, state ->
                val value = state.get()
                if (index != currentAnchor.ordinal && value != Float.MAX_VALUE && kotlin.math.abs(
                        value - current
                    ) >= 0.999f
                ) {
                    state.set(Float.MAX_VALUE)
                }
            }
        }
        // If currentAnchor was not changed meanwhile, only the target keeps a stored offset.
        if (currentAnchor == target) {
            anchorOffsets.forEachIndexed { index, state ->
                if (index != target.ordinal) {
                    state.set(Float.MAX_VALUE)
                }
            }
        }
    }

    fun distanceTo(target: AnchorEnum): Float {
        val value = anchorOffsets[target.ordinal].get()
        // An unknown anchor reports 2, which is past the 0.999 limit used elsewhere, so it never
        // counts as near.
        return if (value == Float.MAX_VALUE) 2f else value - offsetState.anchor.get()
    }

    /** The distance from the offset to [anchor]'s (DispatchThunk kind 15). */
    fun positionOf(anchor: AnchorEnum): Float = distanceTo(anchor)

    fun computeOffsetFor(target: AnchorEnum): Float {
        isAnimating.value = false
        val activeAnchor = currentAnchor
        val current = offsetState.anchor.get()
        val animatedOverrideAnchor = anchorOffsets
        if (activeAnchor == target) {
            val currentOffset = animatedOverrideAnchor[target.ordinal].get()
                .takeIf { it != Float.MAX_VALUE } ?: current
            targetOffset.set(currentOffset)
            animatedOverrideAnchor.forEachIndexed { index, state ->
                val value = state.get()
                when {
                    index == target.ordinal -> state.set(currentOffset)
                    value == Float.MAX_VALUE || kotlin.math.abs(value - current) >= 0.999f -> state.set(
                        Float.MAX_VALUE
                    )
                }
            }
            return currentOffset
        }
        currentAnchor = target
        val previousOffset = animatedOverrideAnchor[activeAnchor.ordinal]
            .get()
            .takeIf { it != Float.MAX_VALUE } ?: current
        val targetOffset2 = animatedOverrideAnchor[target.ordinal]
            .get()
        // Equal ordinals returned earlier, so -1 only means a lower ordinal.
        val movementDirection = if (target.ordinal >= activeAnchor.ordinal) 1f else -1f

        // For example, at rest at offset 0 on ordinal 0, moving to an unknown ordinal 1 gives pre
        // 1 and post 1, so the result is 1. Mid-drag at 0.4 gives pre 1 and post 1.4, so the
        // result is 1.4, a unit past both the old anchor and the present offset.
        val override =
            if (targetOffset2 != Float.MAX_VALUE && kotlin.math.abs(targetOffset2 - current) < 0.999f) {
                targetOffset2
            } else {
                val preTarget = previousOffset + movementDirection
                val postTarget = current + movementDirection
                if (movementDirection > 0f) {
                    max(preTarget, postTarget)
                } else {
                    min(preTarget, postTarget)
                }
            }
        this.targetOffset.set(override)
        animatedOverrideAnchor.forEachIndexed { index, state ->
            val value = state.get()
            // The old anchor keeps its offset and the target gets override. Any other anchor
            // survives only if it lies within 0.999 of the current offset.
            val mapped = when {
                index == activeAnchor.ordinal -> previousOffset
                index == target.ordinal -> override
                value == Float.MAX_VALUE || !(kotlin.math.abs(value - current) < 0.999f) -> Float.MAX_VALUE
                else -> value
            }
            state.set(mapped)
        }
        return override
    }

    /**
     * It returns without animating unless computeOffsetFor has already made selectedAnchor
     * current.
     */
    suspend fun animateToWithSpec(
        selectedAnchor: AnchorEnum,
        selectedAnchorSpec: SpringConfig
    ) {
        isAnimating.value = false

        if (currentAnchor != selectedAnchor) return

        val targetOffsetValue = anchorOffsets[selectedAnchor.ordinal]
            .get()
            .takeIf { it != Float.MAX_VALUE }
            ?: targetOffset.get()

        targetOffset.set(targetOffsetValue)

        try {
            offsetState.animateWithListener(
                targetOffsetValue,
                selectedAnchorSpec,
            )
        } finally {
            // Pruning is skipped if the anchor changed or isAnimating was set during the
            // animation.
            if (currentAnchor == selectedAnchor && !(isAnimating.value as Boolean)) {
                val baseOffset = offsetState.anchor.get()
                anchorOffsets.forEachIndexed { index, state ->
                    if (index == selectedAnchor.ordinal) return@forEachIndexed
                    if (state.get() == Float.MAX_VALUE) return@forEachIndexed

                    val dist = kotlin.math.abs(state.get() - baseOffset)
                    if (dist >= 0.999f) state.set(Float.MAX_VALUE)
                }
            }
        }

        if (currentAnchor != selectedAnchor || isAnimating.value as Boolean) return

        anchorOffsets.forEachIndexed { index, state ->
            if (index == selectedAnchor.ordinal) return@forEachIndexed
            state.set(Float.MAX_VALUE)
        }
    }

    /** A drag begun at [anchor] holds the offset [delta] units past that anchor's offset (a tab swipe). */
    fun dragFrom(anchor: AnchorEnum, delta: Float) {
        val base = anchorOffsets[anchor.ordinal].get().takeIf { it != Float.MAX_VALUE } ?: offsetState.anchor.get()
        offsetState.dragging.value = true
        offsetState.anchor.set(base + delta)
    }

    /** The drag lets go; the offset stays where it was until an animation or a jump moves it. */
    fun endDrag() {
        offsetState.dragging.value = false
    }

    /** Puts the offset on [target]'s anchor at once. */
    fun jumpTo(target: AnchorEnum) {
        endDrag()
        offsetState.anchor.set(computeOffsetFor(target))
    }

    /** At rest: no animation runs, no drag is held and the offset sits on its target. */
    fun isSettled(): Boolean = !isMoving

    /**
     * Since distanceTo returns 2 for an unknown anchor, this is true exactly when the anchor has a
     * stored offset.
     */
    fun isAnchorReachable(anchor: AnchorEnum): Boolean {
        val pos = anchorOffsets[anchor.ordinal].get()
        return pos != Float.MAX_VALUE || abs(distanceTo(anchor)) < 0.999f
    }

    private companion object {
        /**
         * This spring is used by animateTo when ignoreTransaction is true.
         */
        val DefaultAnchoredDraggableSpec = SpringConfig(0.26f, 1f)
    }
}
