/*
 * Runs one fade of progressAnimator.owner when invoked with a coroutine scope, with direction,
 * duration and FadeStep argument all chosen by variant.
 */
package app.core

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class FadeRunner(
    private val progressAnimator: ProgressAnimator,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 rises to 1 in 40 ms; any other value falls to 0 in 200 ms with fadeOutEasing.
        if (variant.toInt() == 0) {
            progressAnimator.owner.animateTo(
                1f,
                tween(durationMillis = 40),
                block = FadeStep(progressAnimator, 0),
            )
        } else {
            progressAnimator.owner.animateTo(
                0f,
                tween(durationMillis = 200, easing = fadeOutEasing),
                block = FadeStep(progressAnimator, 3),
            )
        }
    }
}
