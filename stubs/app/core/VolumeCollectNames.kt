// Stand-in: the names VolumeCollectJob.kt gives kotlinx.coroutines' parts, and the pieces it reads that no other file shows: its
// item registry and item, the dot colour, and its dot loader, collector and reset, whose bodies no file holds (they
// throw when run; nothing makes a VolumeCollectJob).
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias JobScope = CoroutineScope
typealias BackgroundDispatcher = CoroutineDispatcher

object DispatcherProvider {
    @JvmField
    val BACKGROUND: CoroutineDispatcher = Dispatchers.Default
}

/** withContext and launch as a hand-written coroutine frame calls them: with its own continuation, in the open. */
object CoroutineHelpers {
    fun withContext(context: CoroutineContext, block: Function2<Any?, Continuation<Any?>, Any?>, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.withContext(context) { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } } }
            .startCoroutineUninterceptedOrReturn(continuation)

    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int): Job =
        CollectionUtils.launch(scope, context, block as Function2<Any?, Any?, Any?>, defaults)
}

/** A flow collected by a hand-written coroutine frame, which hands its own continuation. */
fun Flow<*>.collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    suspend { (this as Flow<Any?>).collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

/** The items a VolumeCollectJob's selection points into, by position. */
class ItemRegistry {
    @JvmField
    val items: MutableList<List<DotItem>> = ArrayList()
}

object ItemQueries {
    @JvmStatic
    fun itemsAt(registry: ItemRegistry, position: Int): List<DotItem> = registry.items.getOrElse(position) { emptyList() }
}

/** An item a VolumeCollectJob collects for, compared by identity. */
class DotItem

/** The colour a dot is loaded in. */
class DotColor(@JvmField val argb: Int)

class DotCollector(
    @JvmField val first: FloatHolder,
    @JvmField val second: FloatHolder,
    @JvmField val item: DotItem,
    @JvmField val dotDp: Float,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit =
        throw UnsupportedOperationException("DotCollector: no file shows what a collected value does")
}

class DotLoadJob(
    @JvmField val source: StateSource,
    @JvmField val tag: String,
    @JvmField val dotDp: Float,
    @JvmField val color: DotColor,
    completion: Resumable?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("DotLoadJob: no file shows what a dot loads")
}

class DotResetJob(@JvmField val item: DotItem, completion: Resumable?, @JvmField val kind: Byte) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("DotResetJob: no file shows how an item is reset")
}
