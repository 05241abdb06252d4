/*
 * Unless immediate is set, animates owner to 1.0 through Easings.tween, passing 0 instead of 1600
 * in fast mode.
 */
package app.core

class DelayedStartLambda(
    private val immediate: Boolean,
    private val owner: Animatable2,
    private val fastMode: Boolean
) {
    suspend fun delayStart() {
        if (!immediate) {
            val target = 1.0f
            val spec = Easings.tween(if (fastMode) 0 else 1600, 0, CubicEasing.STANDARD, 2)
            owner.animateTo(target, spec)
        }
    }
}
