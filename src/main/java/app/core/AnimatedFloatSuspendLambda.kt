/*
 * Runs one of three fixed animations on the view model's shared animatable, chosen by kind: kind 0
 * snaps it to 0, kind 1 animates it to 0 with a tween, and any other kind springs it to 1. invoke
 * builds a fresh instance through create and starts it at once, so each call gets its own started
 * flag. The first run of invokeSuspend starts the animation. If the animation suspends, the later
 * resume only rethrows a failed result and finishes.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * obj supplies the animatable, and kind picks the animation. Both are fixed for the life of the
 * instance and are copied into each instance made by create.
 */
class AnimatedFloatSuspendLambda(
    val obj: SearchViewModel,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion), EffectFunction<Any?, Any?, Any?> {
    /**
     * The value argument is ignored. Every kind other than 0 and 1 becomes 2, which invokeSuspend
     * handles in the same branch as any other value above 1.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (this.kind.toInt()) {
            0 -> AnimatedFloatSuspendLambda(this.obj, completion, 0)
            1 -> AnimatedFloatSuspendLambda(this.obj, completion, 1)
            else -> AnimatedFloatSuspendLambda(this.obj, completion, 2)
        }

    /**
     * The new instance starts with Unit as its result, so throwOnFailure passes on the first run.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = (create(value, completion as Continuation<Any?>) as AnimatedFloatSuspendLambda).invokeSuspend(UnitValue.INSTANCE)

    /**
     * Set to true just before the animation call. A resume after suspension then takes the rethrow
     * path instead of starting the animation a second time.
     */
    var started: Boolean = false

    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        var outcome: Any? = UnitValue.INSTANCE
        val viewModel: SearchViewModel = this.obj
        when (this.kind.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val i: Animatable2 = viewModel.animatable
                    this.started = true
                    // outcome stays Unit when snapTo finishes without suspending, so the body
                    // completes in this same call.
                    if (i.snapTo(this, 0f) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val i2: Animatable2 = viewModel.animatable
                    // Unlike kind 0, which jumps straight to 0, this moves to 0 over a tween.
                    val fj: AnimSpec = Easings.tween(0, 0, null, 7)
                    this.started = true
                    if (Animatable2.animate(i2, 0f, fj, null, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val i3: Animatable2 = viewModel.animatable
                    // Kind 2 and every higher kind spring the value up to 1.
                    val fj2: AnimSpec = Easings.spring(0.52f, 0.72f, null)
                    this.started = true
                    if (Animatable2.animate(i3, 1f, fj2, null, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
