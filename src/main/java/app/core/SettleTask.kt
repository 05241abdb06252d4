package app.core

import kotlinx.coroutines.sync.withLock

/** The tabs' settle: runs a task under the drag's lock (SwipeAnimator.settleContext), one settle at a time. */
object Settler {
    suspend fun settle(context: Mutex, task: CoroutineTask) = context.lock.withLock { task.run() }
}

/**
 * A release's settle (FlingSnapper.fling): the swipe's offset springs to [target] with the standard spring, as
 * SwipeAnimator.animateTo settles; [startNanos] is when the release came.
 */
class SettleTask(
    private val animator: SwipeAnimator,
    @Suppress("UNUSED_PARAMETER") startNanos: Long,
    private val target: Float,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : CoroutineTask {
    override suspend fun run() {
        SpringAnimationJob(animator, target, SpringConfig.STANDARD).run()
    }
}

/** The scroll scope a snap animation scrolls (Compose's ScrollScope), as the tabs' fling takes it. */
typealias ArtistUpdate = ArtistState

/** Sets the state's value, called as Java names the setter (the tabs' fling sets its drag's isAnimating so). */
fun ParcelableState.setValue(value: Any?) {
    this.value = value
}
