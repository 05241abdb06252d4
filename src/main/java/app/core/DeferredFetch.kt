package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A launched coroutine's handle: kotlinx.coroutines.Job under the name some files give it (Java files use Job). */
typealias DeferredFetch = kotlinx.coroutines.Job

/** An async body's result to come: kotlinx.coroutines.Deferred under the name SuspendStepLambda's kind 17 awaits it by. */
typealias PendingResult = kotlinx.coroutines.Deferred<Any?>

/** await in the compiled form a hand-written body calls it by: the caller's continuation last. */
fun PendingResult.await(continuation: Continuation<Any?>): Any? =
    suspend { await() }.startCoroutineUninterceptedOrReturn(continuation)
