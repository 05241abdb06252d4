/*
 * Tracks one pointer gesture as an explicit suspend state machine. It waits for the first press
 * and starts two scale animations toward a target computed from the press position. It then
 * retargets them as that pointer moves. post() sets up the per-gesture holders and fields, and
 * loopTail() consumes each later event until the pointer is missing, released or consumed, or its
 * summed movement passes the touch slop; at that point the jobs are cancelled and release effects
 * launch. The stage field records where a resume re-enters, and post() must fill the fields before
 * any stage-2 resume reads them with !!.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DragTrackingLambda(
    val scaleLimit: Float,
    val coroutineScope: CoroutineScope,
    val offsetX: Float,
    val offsetY: Float,
    val leftAnimator: Animatable2,
    val rightAnimator: Animatable2,
    val edgeAnimator: Animatable2,
    completion: Continuation<Any?>?
) : BaseSuspendLambda(2, completion), EffectFunction<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first run, 1 while waiting for the press, 2 while waiting for
     * each later event; any other value fails.
     */
    var stage: Byte = 0
    var pointerScope: Any? = null
    /**
     * The first press; later events are matched to it by pointer id.
     */
    var lastPoint: FrameCallback? = null
    var firstJob: Holder? = null
    var secondJob: Holder? = null
    /**
     * Packed position of the last retarget, compared with new positions so small moves are
     * skipped.
     */
    var dragState: LongHolder? = null
    /**
     * Edge-effect job started in post() only when scaleLimit is positive, otherwise null.
     */
    var timerJob: Deferred2? = null
    /**
     * Sum of per-event movement of the tracked pointer since the press, compared with the touch
     * slop.
     */
    var travelled: Float = 0f

    companion object {
        // Restarts both animations toward the new target, unless forced only after a move of at least 2
        @JvmStatic
        fun relaunchAnimations(
            state: LongHolder,
            scope: CollectScope,
            offsetX: Float,
            offsetY: Float,
            firstJob: Holder,
            secondJob: Holder,
            coroutineScope: CoroutineScope,
            leftAnimator: Animatable2,
            rightAnimator: Animatable2,
            timestamp: Long,
            force: Boolean
        ) {
            // Example: a new position equal to the last retarget gives a difference of distance 0,
            // which is below 2, so nothing restarts; post() passes force = true so the press
            // always starts the animations.
            if (!force && OffsetMath.distance(OffsetMath.minus(timestamp, state.value)) < 2.0f) {
                return
            }
            state.value = timestamp
            // timestamp is read as two floats packed in a Long, startX from the high 32 bits and
            // startY from the low 32 bits, so the bits of 3.0f high and 4.0f low give (3.0, 4.0).
            val startX = Float.fromBits((timestamp shr 32).toInt())
            val startY = Float.fromBits((timestamp and 0xFFFFFFFFL).toInt())
            // The node size is unpacked the same way but as ints, high word then low word.
            val size = scope.node.size
            val endX = (size shr 32).toInt()
            val endY = (size and 0xFFFFFFFFL).toInt()
            val targetPosition = Targets.compute(startX, startY, endX, endY, offsetX, offsetY)
            (firstJob.value as Deferred2?)?.cancel(null)
            (secondJob.value as Deferred2?)?.cancel(null)
            // The previous jobs were cancelled just above, so each holder drives at most one job,
            // and both new jobs share one target.
            firstJob.value = Launcher.launch(
                coroutineScope,
                null,
                ScaleAnimationJob(leftAnimator, targetPosition, null, 2),
                3
            )
            secondJob.value = Launcher.launch(
                coroutineScope,
                null,
                ScaleAnimationJob(rightAnimator, targetPosition, null, 3),
                3
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Builds a fresh instance with the same configuration and stores the argument as the
        // pointer scope that invokeSuspend casts to CollectScope.
        val k = DragTrackingLambda(
            scaleLimit,
            coroutineScope,
            offsetX,
            offsetY,
            leftAnimator,
            rightAnimator,
            edgeAnimator,
            completion as Continuation<Any?>?
        )
        k.pointerScope = value
        return k
    }

    /**
     * Each invocation starts a new instance at stage 0, so gesture fields are not shared between
     * calls.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CollectScope, p2 as Continuation<Any?>) as DragTrackingLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val scope = pointerScope as CollectScope
        // Cancels both retarget jobs and the edge timer, then launches release effects for both
        // animators, and for the edge animator when scaleLimit is positive.
        fun finish() {
            (firstJob!!.value as Deferred2?)?.cancel(null)
            (secondJob!!.value as Deferred2?)?.cancel(null)
            timerJob?.cancel(null)
            Launcher.launch(coroutineScope, null, Effect(leftAnimator, null, 6), 3)
            Launcher.launch(coroutineScope, null, Effect(rightAnimator, null, 7), 3)
            if (scaleLimit > 0f) {
                Launcher.launch(coroutineScope, null, Effect(edgeAnimator, null, 8), 3)
            }
        }

        // Follows the first pointer until it is lifted, consumed or has moved past the touch slop
        fun loopTail(first: Any?): Any? {
            var event = first
            while (true) {
                val down = lastPoint!!
                val match = (event as FrameBatch).changes.firstOrNull {
                    Button.sameId(it.id, down.id)
                }

                if (match == null || !match.pressed || match.isConsumed) {
                    finish()
                    return Unit
                }

                var updated = travelled + OffsetMath.distance(PositionChanges.positionChange(match, false))
                // Example: with travelled 5, a move of 4 and a slop of 8, updated is 9 > 8, so the
                // jobs stop and release effects launch.
                if (updated > scope.viewConfiguration().touchSlop()) {
                    firstJob?.value?.let { (it as Deferred2).cancel(null) }
                    secondJob?.value?.let { (it as Deferred2).cancel(null) }
                    timerJob?.cancel(null)
                    Launcher.launch(coroutineScope, null, Effect(leftAnimator, null, 6), 3)
                    Launcher.launch(coroutineScope, null, Effect(rightAnimator, null, 7), 3)
                    if (scaleLimit > 0f) {
                        Launcher.launch(coroutineScope, null, Effect(edgeAnimator, null, 8), 3)
                    }
                    return Unit
                }

                // Below the slop the animations follow the pointer, though moves under 2 from the
                // last retarget are ignored.
                relaunchAnimations(
                    dragState!!,
                    scope,
                    offsetX,
                    offsetY,
                    firstJob!!,
                    secondJob!!,
                    coroutineScope,
                    leftAnimator,
                    rightAnimator,
                    match.position.packedValue,
                    false
                )
                travelled = updated
                // Stage 2 is set before suspending so the resume re-enters loopTail with the new
                // batch as result.
                stage = 2
                val next = scope.awaitEvent(MainDispatcher.Main, this)
                if (next == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                event = next
            }
        }
        when (stage) {
            0.toByte() -> {
                ResultUtils.throwOnFailure(result)
                // Stage 1 is set before awaiting so a suspended wait delivers the press to the
                // stage-1 branch.
                stage = 1
                val r = MixerStatus.awaitFirstDown(scope, this, 2)
                if (r == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                // When the press returns without suspending, setup and the wait for the next event
                // happen inline.
                val tail = post(scope, r as FrameCallback)
                if (tail == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                return loopTail(tail)
            }

            1.toByte() -> {
                ResultUtils.throwOnFailure(result)
                val tail = post(scope, result as FrameCallback)
                if (tail == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                return loopTail(tail)
            }

            2.toByte() -> {
                ResultUtils.throwOnFailure(result)
                return loopTail(result)
            }

            else -> {
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    // Starts the animations for the first pointer and waits for the next event
    private fun post(scope: CollectScope, first: FrameCallback): Any? {
        // New holders per gesture let relaunchAnimations and the loop share the current jobs by
        // reference.
        val firstJob = Holder()
        val secondJob = Holder()
        val dragState = LongHolder()
        val rafTime = first.position.packedValue
        dragState.value = rafTime
        DragTrackingLambda.relaunchAnimations(
            dragState,
            scope,
            offsetX,
            offsetY,
            firstJob,
            secondJob,
            coroutineScope,
            leftAnimator,
            rightAnimator,
            rafTime,
            true
        )

        val timer = if (scaleLimit > 0f) {
            Launcher.launch(
                coroutineScope,
                null,
                Effect(edgeAnimator, null, 9),
                3
            )
        } else null

        // These fields carry the gesture across suspensions for loopTail.
        lastPoint = first
        this.firstJob = firstJob
        this.secondJob = secondJob
        this.dragState = dragState
        timerJob = timer
        // Reset so the slop is measured from this press.
        travelled = 0f
        stage = 2
        return scope.awaitEvent(MainDispatcher.Main, this)
    }
}
