package app.core

import kotlin.coroutines.Continuation

/** A two-axis drag's move, in px (ComposeLambda kind 6 hands it to a DragTask for each axis). */
class DragAmount(@JvmField val x: Float, @JvmField val y: Float)

/**
 * One axis of a drag (ComposeLambda kind 6): kind 0 moves the x animator, kind 1 the y one, by the drag amount over
 * the area's width (or height), and records the new position with its time (VelocityEstimator) under the animator's lock.
 */
class DragTask(
    private val animator: SwipeAnimator,
    private val amount: DragAmount,
    private val area: Threshold,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val delta = if (kind.toInt() == 0) amount.x / area.size.width.coerceAtLeast(1) else amount.y / area.size.height.coerceAtLeast(1)
        val position = animator.anchor.floatValue + delta
        val record = VelocityEstimator(animator, System.nanoTime(), position, null) as suspend () -> Any?
        return Mutex.withLock(animator.mutex, object : CoroutineTask {
            override suspend fun run() {
                record()
            }
        }, completion as Continuation<Any?>)
    }
}
