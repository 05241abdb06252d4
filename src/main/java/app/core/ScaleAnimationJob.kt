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
        anim.animateTo(target, Easings.spring(0.75f, 950f, null, 4))
    }
}
