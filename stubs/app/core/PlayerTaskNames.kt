// Stand-ins for kotlinx.coroutines and Compose pieces under the raw names PlayerTask.kt calls (the real libraries do the work).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.core

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/** kotlinx's CoroutineScope. */
typealias j01 = CoroutineScope

/** The scope's coroutineContext under its raw name. */
fun j01.d(): CoroutineContext = coroutineContext

/** A three-argument suspend block (receiver, argument, continuation). */
typealias jk5 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>

/** A one-argument suspend block (argument, continuation). */
typealias o7 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>

/** An animated value a collector drives (Animatable). */
typealias ni = Animatable2

/** kotlinx's Dispatchers: c is IO. */
object ab1 {
    @JvmField
    val c: CoroutineContext = Dispatchers.IO
}

/** kotlinx's Semaphore(permits). */
class s26(permits: Int) : Semaphore by Semaphore(permits)

/** An async result awaited with an explicit continuation (o is await). */
class AwaitableTask(private val deferred: Deferred<Any?>) : Deferred<Any?> by deferred {
    fun o(continuation: Continuation<Any?>): Any? =
        suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** kotlinx's awaitAll over a list of async results, with an explicit continuation; B is Compose's Modifier.nestedScroll. */
object ft8 {
    @JvmStatic
    fun h(tasks: List<*>, continuation: Continuation<Any?>): Any? =
        suspend { (tasks as List<Deferred<Any?>>).awaitAll() }.startCoroutineUninterceptedOrReturn(continuation)

    /** Modifier.nestedScroll(connection, dispatcher): kept in the chain (nothing scrolls here). */
    @JvmStatic
    fun B(base: gc4, connection: zk4, dispatcher: Any?): Modifier2 =
        Modifier2.orEmpty(base as Modifier2).then(Modifier2.Layout("nestedScroll", connection, dispatcher))

    /** The suspend function whose frame IteratorSuspend is (y); no file shows its body or calls it, so it throws. */
    @JvmStatic
    fun y(input: Any?, continuation: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("ft8.y is in no file")
}

/** A Flow collected with an explicit continuation. */
class CollectableFlow(private val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Compose's snapshotFlow: l0 is snapshotFlow(block). */
object n67 {
    @JvmStatic
    fun l0(block: () -> Any?): CollectableFlow = CollectableFlow(snapshotFlow(block))
}

/** The block a snapshotFlow reads: kind 13 is the state's value. */
class ba(private val state: ek6, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.getValue()
}

/** A flow's collector: kind 8 animates the target to each value in the scope. */
class s62(private val target: ni, private val scope: CoroutineScope, @Suppress("unused") private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.launch { target.animateTo(value as Float) }
    }
}

/** androidx.sqlite's connection. */
typealias tt5 = androidx.sqlite.SQLiteConnection

/** Compose's ScrollScope. */
interface tx5

/** Compose's ScrollingLogic: [k] the scroll scope of the running scroll, [l] the nested scroll scope its block gets. */
class my5(@JvmField val l: Any?) {
    @JvmField var k: tx5? = null
}

/** A drag's state (the deltas a drag reports). */
interface ky5

/** The scope a drag block runs in: the drag's state over the scrolling logic. */
class yc3(@JvmField val state: ky5, @JvmField val owner: my5, @Suppress("unused") private val kind: Int)

/** A pointer input handler's owner (the node that runs a gesture block). */
interface mh3

/** The value a gesture block gets (the event it handles). */
interface v5

/** A gesture block's argument. */
interface th

/** A gesture block (the owner's handler over [value]) run in [scope]; nothing in the build has its body. */
fun lf(owner: mh3, scope: CoroutineScope, value: v5, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int):
    (Any?, Any?) -> Any? = { _, _ -> Unit }

/** The UI's main dispatcher: pt3.a_3.f is its context. */
class pt3 private constructor(@JvmField val f: CoroutineContext) {
    companion object {
        @JvmField
        val a_3 = pt3(Dispatchers.Main)
    }
}
