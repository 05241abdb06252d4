/*
 * Animates the given animator to 1.0 using spec, as a two-argument suspend lambda whose started
 * flag separates the first run from a resume. The kind byte is kept through create() and invoke(),
 * but both kinds run the same steps.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FloatAnimationLambda(
    val animator: Animatable2,
    val spec: CoroutineContextHolder,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambdaBase(2, completion), EffectFunction<Any?, Any?, Any?> {

    /**
     * False until animateTo is called; once true, a resume only checks result for failure and
     * returns Unit.
     */
    var started: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (kind) {
            // Kind 0 is kept; any other kind becomes 1.
            0.toByte() -> FloatAnimationLambda(animator, spec, completion as Continuation<Any?>?, 0)
            else -> FloatAnimationLambda(
                animator,
                spec,
                completion as Continuation<Any?>?,
                1
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw
        // ClassCastException.
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        return when (kind) {
            0.toByte() -> (create(
                scope,
                completion
            ) as FloatAnimationLambda).invokeSuspend(Unit)

            else -> (create(scope, completion) as FloatAnimationLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                if (!started) {
                    ResultUtils.throwOnFailure(result)
                    val f = 1.0f
                    // started is set before animateTo so that, if it suspends, the resume takes
                    // the completion branch instead of animating again.
                    started = true
                    val r = Animatable2.animateTo(animator, f, spec, null, null, this, 12)
                    // When the animation does not suspend, the run completes here with Unit;
                    // otherwise the resume finishes it.
                    if (r == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                    return Unit
                } else if (started) {
                    ResultUtils.throwOnFailure(result)
                    return Unit
                } else {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            else -> {
                if (!started) {
                    ResultUtils.throwOnFailure(result)
                    val f = 1.0f
                    started = true
                    val r = Animatable2.animateTo(animator, f, spec, null, null, this, 12)
                    if (r == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                    return Unit
                } else if (started) {
                    ResultUtils.throwOnFailure(result)
                    return Unit
                } else {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }
}
