/*
 * Runs as a suspending block: it takes an f95 from yr6.b, passes its a_3 and i to a first fn1
 * stage with an OffsetSetter over a fresh xk5, reports that result to onMove and onSettled, then
 * runs a second fn1 stage whose Boolean result picks onForward or onBackward.
 */
package app.core

import app.core.f95
import app.core.fn1
import app.core.sq6
import app.core.xk5
import app.core.yq4
import app.core.yr6

class ScrollAnimationLambda(
    val onMove: (yq4) -> Unit,
    val onSettled: (f95, Float) -> Unit,
    val onForward: () -> Unit,
    val onBackward: () -> Unit,
    val kind: Byte,           // 0 uses fn1.b / fn1.l, anything else fn1.e / fn1.p
) : suspend (sq6) -> Unit {

    override suspend fun invoke(scope: sq6) {
        // Any non-zero kind behaves as kind 1
        val variant: Byte = if (kind.toInt() == 0) 0 else 1
        val holder = xk5()
        val mixer = yr6.b(scope, 2) as f95
        val lastGesture = mixer.a_3
        val lastVelocity = mixer.i
        val yLambda = OffsetSetter(holder, variant)
        val started = if (kind.toInt() == 0)
            fn1.b(scope, lastGesture, lastVelocity, yLambda)
        else
            fn1.e(scope, lastGesture, lastVelocity, yLambda)
        // A null first-stage result returns before any callback runs.
        val s1 = started as f95? ?: return

        val distance = s1.c
        onMove.invoke(yq4(distance))
        // Read after the first stage has finished, so it holds whatever that stage left in holder.
        val offsetAfter = holder.a
        onSettled.invoke(s1, offsetAfter)

        val xLambda = StageListener(onSettled, variant)
        val passed = if (kind.toInt() == 0)
            fn1.l(scope, s1.a_3, xLambda)
        else
            fn1.p(scope, s1.a_3, xLambda)

        if (passed as Boolean) onForward.invoke() else onBackward.invoke()
    }
}
