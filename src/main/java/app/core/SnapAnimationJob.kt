/*
 * Sets isSnapping, then loops over events from scope.c(z85.Main), adding each change in the c
 * value (through velocityState's e when set) to scrollState. When the tracked entry is missing or
 * its d flag is false, it clears isSnapping, rounds the scroll offset to a step count and launches
 * either a settle job or a write job on launchScope.
 */
package app.core

import app.core.bw0
import app.core.c93
import app.core.f95
import app.core.j01
import app.core.mz8
import app.core.oz4
import app.core.sq6
import app.core.wi4
import app.core.wn0
import app.core.y85
import app.core.yr6
import app.core.z85

class SnapAnimationJob(
    val launchScope: j01,
    val isSnapping: wi4<Boolean>,
    val velocityState: wi4<c93?>,
    val scrollState: oz4,
    val currentIndex: wi4<Int>,
    val itemCount: wi4<Int>,
    val previousIndex: wi4<Int>,
    val snapSpec: AppContainer,
    val pageId: Long,
    val animationSpec: ExistingEntry,
) : suspend (sq6) -> Unit {

    override suspend fun invoke(scope: sq6) {
        val announce = yr6.b(scope, 2) as f95

        announce.a()
        // Used as the size of one index step.
        val snapThreshold = scope.v0(62.0f)
        isSnapping.value = true

        val snapshot0 = velocityState.value as c93?
        val velBits0 = (snapshot0?.e(announce.c) ?: announce.c) and 0xFFFFFFFFL
        var lastVel = Float.fromBits(velBits0.toInt())

        var snapGet = scope.c(z85.Main) as y85

        while (true) {
            // Only the entry whose a_3 matches the first event's a_3 under bw0.A is followed.
            val next = snapGet.a_3.firstOrNull { bw0.A(it.a_3, announce.a_3) } as f95?
            if (next == null || !next.d) {
                // Pointer released: snap to the nearest item
                isSnapping.value = false

                val snapshot = currentIndex.value as Int
                val curIndex = snapshot
                val rawTarget = scrollState.h()
                // For example, 150 / 62 ≈ 2.42 rounds to 2; rint breaks ties to even, so 1.5 and
                // 2.5 both give 2.
                val rounded = Math.rint((rawTarget / snapThreshold).toDouble()).toFloat().toInt()
                // The new index is formed from bounds 0 and itemCount - 1.
                val newIndex = mz8.a0(
                    rounded + curIndex, 0, (itemCount.value as Int) - 1
                )
                if (newIndex == curIndex) {
                    // Same item, just settle offset to zero
                    wn0.M(launchScope, null, SuspendStepLambda(scrollState, null, 8), 3)
                } else {
                    // Pre-set scroll position to compensate for the index change
                    scrollState.i((newIndex - curIndex) * snapThreshold)
                    previousIndex.value = curIndex
                    wn0.M(launchScope, null,
                        WriteTransactionLambda(snapSpec, pageId, animationSpec, newIndex, null), 3)
                }
                // The launched jobs run on launchScope after this block has returned.
                return
            }

            // Pointer still down — apply the movement since the last event
            next.a()
            val snapshot2 = velocityState.value as c93?
            val velBits2 = (snapshot2?.e(next.c) ?: next.c) and 0xFFFFFFFFL
            val curVel = Float.fromBits(velBits2.toInt())
            // Only the change since the last event is added, so the offset does not grow by the
            // full value each time.
            val delta = curVel - lastVel
            scrollState.i(scrollState.h() + delta)
            lastVel = curVel

            snapGet = scope.c(z85.Main) as y85
        }
    }
}
