package app.core

/** The fade-out of a press indication runs at an even pace. */
val fadeOutEasing: (Float) -> Float = Easings.linear::invoke

/**
 * Frame block of a press indication's animations (FadeRunner's kinds 0, fade in, and 3, fade out): each frame asks
 * the indication to be drawn again. The UI stand-in draws no indication, so the frame leaves nothing to redraw.
 */
class FadeStep(@JvmField val animator: ProgressAnimator, @JvmField val kind: Int) : (Animatable2) -> Unit {
    override fun invoke(animatable: Animatable2) {
    }
}
