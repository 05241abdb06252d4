package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Animates [animatable] to [count] × [scale] using [spec], starting at [initialVelocity].
 */
class ScaledValueAction(
    private val animatable: Animatable2,
    private val count: Int,
    private val scale: Float,
    private val spec: AnimSpec,
    private val initialVelocity: Float,
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        // The target is count times scale, so count 3 and scale 48 animate to 144.
        animatable.animateTo(count * scale, spec, initialVelocity)
    }
}
