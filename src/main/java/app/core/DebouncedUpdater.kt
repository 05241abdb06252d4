/*
 * Runs one press gesture in a pointer input scope. On the first down it starts two scale
 * animations aimed at the touch point and a pulse on the third animatable. It then follows that
 * pointer until it lifts, disappears or moves past touch slop. After that it cancels those jobs
 * and launches closing effects on all three animatables. The owner's onTap and onClick run only
 * for an unconsumed release within slop. The job refs are shared with relaunchTransitions, so each
 * restart replaces the previous pair of scale jobs.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DebouncedUpdater(
    val scope: CoroutineScope,
    val owner: Owner,
    val onClick: () -> Unit,
    val firstAnimatable: Animatable2,
    val secondAnimatable: Animatable2,
    val thirdAnimatable: Animatable2,
) {
    suspend fun AwaitPointerEventScope.invoke() {
        // A down that is already consumed still starts the effects; its consumed state goes into
        // lastFlag, which blocks the tap.
        val down = awaitFirstDown(requireUnconsumed = false)
        val secondJob = Ref.ObjectRef<Job?>()
        val firstJob = Ref.ObjectRef<Job?>()
        val lastPosition = Ref.ObjectRef<Offset>()
        val position = down.position
        lastPosition.element = position
        // Forced, because lastPosition equals position here and a distance of 0 would otherwise be
        // skipped.
        relaunchTransitions(lastPosition, this, firstJob, secondJob, scope, firstAnimatable, secondAnimatable, position, true)
        val pulseJob = scope.launch(
            block = Effect(
                thirdAnimatable,
                null,
                5.toByte(),
            )
        )
        var lastFlag = if (down.isConsumed) 1 else 0
        var progress = 0.0f
        var lastIndex = 0
        var state = awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            // Only the change with the original pointer id is followed; if it is missing, the loop
            // ends without a tap.
            val f2 = state.changes.firstOrNull { it.id == down.id }
            if (f2 != null) {
                if (f2.isConsumed) {
                    lastFlag = 1
                }
                if (!f2.pressed) {
                    lastIndex = 1
                    break
                } else {
                    // Sums path length, not net displacement: a move of 5 px and then 5 px back
                    // gives 10.
                    progress = f2.positionChange().getDistance() + progress
                    // Past slop the gesture counts as a drag: lastIndex stays 0, so no tap fires.
                    if (progress > viewConfiguration.touchSlop) break
                    relaunchTransitions(lastPosition, this, firstJob, secondJob, scope, firstAnimatable, secondAnimatable, f2.position, false)
                }
            } else {
                break
            }
            state = awaitPointerEvent(PointerEventPass.Main)
        }
        firstJob.element?.cancel(null)
        secondJob.element?.cancel(null)
        pulseJob.cancel(null)
        // Example: a release after 3 px of total movement, with slop 8 and nothing consumed, calls
        // onTap and then onClick.
        if (lastIndex != 0 && lastFlag == 0 && progress <= viewConfiguration.touchSlop) {
            owner.onTap()
            onClick()
        }
        // The closing effects run whether or not a tap fired.
        scope.launch(
            block = Effect(
                secondAnimatable,
                null,
                2.toByte(),
            )
        )
        scope.launch(
            block = Effect(
                firstAnimatable,
                null,
                3.toByte(),
            )
        )
        scope.launch(
            block = Effect(
                thirdAnimatable,
                null,
                4.toByte(),
            )
        )
    }

    companion object {
        /**
         * Restarts both scale animations toward position, cancelling the old jobs before storing
         * the new ones. Unless forced, a move under 2 px is ignored: from (10,10) to (11,11) the
         * distance is about 1.41, so nothing restarts.
         */
        fun relaunchTransitions(
            lastPosition: Ref.ObjectRef<Offset>,
            pointerScope: AwaitPointerEventScope,
            firstJob: Ref.ObjectRef<Job?>,
            secondJob: Ref.ObjectRef<Job?>,
            scope: CoroutineScope,
            first: Animatable2,
            second: Animatable2,
            position: Offset,
            force: Boolean,
        ) {
            // Small moves are ignored unless a restart is forced
            if (!force && (position - lastPosition.element).getDistance() < 2.0f) {
                return
            }
            // Updated only on a restart, so later steps are measured from this point and small
            // steps add up until they reach 2 px.
            lastPosition.element = position
            val size = pointerScope.size
            val transition = Transition.forPoint(
                position.x,
                position.y,
                size.width,
                size.height,
                3.5f,
                4.0f,
            )
            firstJob.element?.cancel(null)
            secondJob.element?.cancel(null)
            firstJob.element = scope.launch(
                block = ScaleAnimationJob(
                    first,
                    transition,
                    null,
                    0.toByte(),
                )
            )
            secondJob.element = scope.launch(
                block = ScaleAnimationJob(
                    second,
                    transition,
                    null,
                    1.toByte(),
                )
            )
        }
    }
}
