/*
 * Springs an animatable to the source's end scale for type 0 or 3, otherwise to its start scale.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScaleAnimationJob(
    private val anim: Animatable2,
    private val post: ScaleSource,
    private val type: Byte,
) : CoroutineTask, suspend (CoroutineScope) -> Unit {
    /** The form the press gestures launch it in: (animatable, target, completion, kind). */
    constructor(anim: Animatable2, post: ScaleSource, completion: Continuation<*>?, type: Byte) : this(anim, post, type)

    /**
     * Both entry points share run(), so the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    override suspend fun run() {
        val target = when (type) {
            0.toByte(), 3.toByte() -> post.endScale
            else -> post.startScale
        }
        anim.animateTo(target, Easings.spring(0.75f, 950f, null, 4))
    }
}
