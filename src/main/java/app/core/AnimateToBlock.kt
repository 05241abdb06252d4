package app.core

import kotlin.coroutines.Continuation

/**
 * SwipeAnimator.animateTo's job: the same settle-spring as animateWithListener, with the standard
 * spring (SpringConfig.STANDARD) since animateTo takes none.
 */
class AnimateToBlock(
    private val animator: SwipeAnimator,
    private val target: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineTask {
    override suspend fun run() {
        SpringAnimationJob(animator, target, SpringConfig.STANDARD).run()
    }
}
