package app.core

import kotlin.coroutines.Continuation

/** A point's move under a drag (ComposeLambda kind 0 launches kind 1): the point's animatable snaps on by the drag amount. */
class AnimateTask(
    private val animatable: Animatable2,
    private val amount: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        animatable.snapTo(completion as Continuation<Any?>, animatable.value + amount)
}
