// Stand-in for Compose's tween(durationMillis, delayMillis, easing) under the name the video player calls (Easings.tween),
// and for its suspend animate(initialValue, targetValue, initialVelocity, animationSpec, block).
package app.core

object Animations {
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): FloatTween =
        Easings.tween(durationMillis, delayMillis, easing, mask)

    /** Runs a float from initialValue to targetValue frame by frame with animationSpec (none: the default spring); block sees each value and velocity. */
    suspend fun animate(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float = 0f,
        animationSpec: Any? = null,
        block: (value: Float, velocity: Float) -> Any?,
    ) {
        Animatable2(initialValue).animateTo(targetValue, animationSpec, initialVelocity) { block(it.value, it.velocity) }
    }

    /** animate(initialValue, targetValue, animationSpec, block) with a block made as a two-argument function class. */
    suspend fun animateTo(initialValue: Float, targetValue: Float, animationSpec: Any? = null, block: Function2<Any?, Any?, Any?>) =
        animate(initialValue, targetValue, 0f, animationSpec) { value, velocity -> block.invoke(value, velocity) }
}
