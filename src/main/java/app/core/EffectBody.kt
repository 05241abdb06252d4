package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The body of an effect block as the composer and produceState call it: invoke(receiver, continuation)
 * runs [run] as a suspend function (the receiver is the effect's coroutine scope, or the produced state).
 */
abstract class EffectBody : Function2<Any?, Continuation<Any?>, Any?> {
    abstract suspend fun run(receiver: Any?)

    override fun invoke(receiver: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = { run(receiver) }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
