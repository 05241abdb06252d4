/*
 * Sets two animatables to an offset and distance range, then scrolls pager so the offset sits 48
 * px from the top.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ScrollState
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncedRangeJob(
    private val range: Pair<Float, Float>?,
    private val primaryFlow: Animatable<Float, AnimationVector1D>,
    private val reverse: Boolean,
    private val secondaryFlow: Animatable<Float, AnimationVector1D>,
    private val pager: ScrollState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val r = range ?: return
        val offset = r.first
        val distance = r.second
        // A null range or non-positive distance leaves everything unchanged.
        if (distance <= 0f) return

        val current = primaryFlow.value
        if (current <= 0f || reverse) {
            // From 0 or reversing: jump both values straight to the range
            secondaryFlow.snapTo(offset)
            primaryFlow.snapTo(distance)
        } else {
            // Animate both in parallel
            scope.launch { primaryFlow.animateTo(distance) }
            scope.launch { secondaryFlow.animateTo(offset) }
        }
        // Offset 30 gives 0 after clamping; offset 500 with maxValue 300 gives 300.
        val target = (offset - 48f).coerceIn(0f, pager.maxValue.toFloat()).roundToInt()
        pager.animateScrollTo(target)
    }
}
