package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class IdleWatcher private constructor(
    private val variant: Byte,
    private var started: Boolean,
    private val owner: SwipeAnimationState
) : suspend (CoroutineScope) -> Unit {
    constructor(started: Boolean, owner: SwipeAnimationState) : this(1, started, owner)
    // completion is the coroutine-body slot SwipeAnimationState.reset passes (always null there).
    constructor(owner: SwipeAnimationState, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : this(0, false, owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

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
