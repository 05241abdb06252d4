/*
 * Snaps the point's animatable back by offset, floored at zero, then animates it to target with
 * the default motion spec.
 */
package app.core

internal class ScrollAnimationCoroutine(
    private val points: List<PointItem>,
    private val index: Int,
    private val offset: Float,
    private val target: Int,
) {
    suspend fun run() {
        val animatable = (points[index].animatable)
        animatable.snapTo((animatable.value - offset).coerceAtLeast(0f))
        animatable.animateTo(target.toFloat(), XoSpecs.motionSpecDefault)
    }
}
