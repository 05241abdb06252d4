package app.core

class IdleWatcher private constructor(
    private val variant: Byte,
    private var started: Boolean,
    private val owner: SwipeAnimationState
) {
    constructor(started: Boolean, owner: SwipeAnimationState) : this(1, started, owner)
    constructor(owner: SwipeAnimationState) : this(0, false, owner)

    // Variant 0 animates the anchor back to zero; the other returns to start once at rest
    suspend fun run() {
        if (variant == 0.toByte()) {
            if (!started) {
                // Set before animating so later calls never restart it.
                started = true
                owner.anchorState.animateTo(0f)
            }
        } else if (started && owner.isAtRest()) {
            owner.animateToStart()
        }
    }
}
