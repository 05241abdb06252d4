package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The press effects a pointer gesture launches on its animatables (DebouncedUpdater, DragTrackingLambda): kinds 5
 * and 9 pulse the value up to 1 while the press lasts; the other kinds (the releases) settle it back at 0.
 */
class Effect(
    private val anim: Animatable2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    constructor(anim: Animatable2, completion: Continuation<*>?, kind: Int) : this(anim, completion, kind.toByte())

    override suspend fun invoke(scope: CoroutineScope) {
        val target = if (kind.toInt() == 5 || kind.toInt() == 9) 1f else 0f
        anim.animateTo(target, Easings.spring(0.75f, 950f, null, 4))
    }
}
