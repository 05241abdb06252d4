package app.core

class ScaleAnimationJob(
    private val anim: Animatable2,
    private val post: ScaleSource,
    private val type: Byte,
) : CoroutineTask {
    override suspend fun run() {
        val target = when (type) {
            0.toByte(), 3.toByte() -> post.endScale
            else -> post.startScale
        }
        // A damping ratio below 1 lets the scale overshoot slightly before settling.
        anim.animateTo(target, Button.spring(dampingRatio = 0.75f, stiffness = 950f))
    }
}
