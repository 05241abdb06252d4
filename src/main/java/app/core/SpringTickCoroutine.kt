/*
 * Runs one spring animation of the host's pending value as a hand-built suspend block. invoke
 * builds a fresh copy through create, then starts invokeSuspend, which calls animate with itself
 * as the continuation. If animate suspends, COROUTINE_SUSPENDED is passed up, and the resumed call
 * returns Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that runs the spring animation of [host]'s pending value once.
 */
class SpringTickCoroutine(
    val host: OfflineStorageManager, val timeMs: Long, val compact: Boolean, completion: Continuation<Any?>?,
) :
    SuspendLambdaBase(2, completion), Function2<LayoutProvider?, Continuation<Any?>, Any?> {
    /**
     * Set just before animate receives this continuation, so a resume never starts a second
     * animation.
     */
    var started = false

    public override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return SpringTickCoroutine(host, timeMs, compact, completion as Continuation<Any?>?)
    }

    public override fun invoke(scope: LayoutProvider?, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as SpringTickCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any): Any? {
        val coroutine_suspended: Any = COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            val owner = host
            // The second argument grows with scale (scale 2 gives 60). The low 32 bits of
            // lastCheckMillis are read as a Float's bits. Compact mode passes 1.05 in place of
            // 1.7.
            owner.pending.animate(
                timeMs,
                owner.scale * 30.0f,
                14.0f,
                2.9f,
                Float.fromBits((owner.lastCheckMillis and 0xFFFFFFFFL).toInt()) * 1.05f,
                0.6f,
                if (!compact) 1.7f else 1.05f,
                this.also { started = true },
            ).let { outcome: Any? ->
                if (outcome === coroutine_suspended) return coroutine_suspended
            }
        }
        return Unit
    }
}
