package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/** kotlinx's Channel under the name the magnifier's loop (SyncSuspendLambda kind 5) waits on it by. */
typealias EventChannel = Channel<Any?>

/** receive in the compiled form a hand-written body calls it by: the caller's continuation last. */
fun EventChannel.await(continuation: Continuation<Any?>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(continuation)
