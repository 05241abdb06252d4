// Stand-ins for kotlinx.coroutines' select and channel internals, its dispatchers, and media3's library-session search
// pieces, under the raw names MultiStepCoroutine.kt calls (the real libraries do the work where they can).
@file:Suppress("UNCHECKED_CAST")

package app.core

import android.os.Handler
import android.os.Looper
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.select

/** kotlinx's Dispatchers.IO and Dispatchers.Default under their holder names. */
object IoDispatcher {
    @JvmField
    val instance: CoroutineContext = Dispatchers.IO
}

object DispatcherHolder {
    @JvmField
    val defaultDispatcher: CoroutineContext = Dispatchers.Default
}

/** A channel of items, its iterator, and the iterator's suspending hasNext with an explicit continuation. */
typealias ItemChannel = Channel<Any?>
typealias ChannelCursor = ChannelIterator<Any?>

fun ChannelIterator<*>.hasNext(continuation: Continuation<Any?>): Any? =
    suspend { hasNext() }.startCoroutineUninterceptedOrReturn(continuation)

/** The value the channel holds now, if any (tryReceive). */
fun Channel<*>.latest(): ChannelResult<Any?> = (this as Channel<Any?>).tryReceive()

object ChannelResults {
    @JvmStatic
    fun valueOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}

/** An async result and its onAwait clause, as the select registers it (the clause is its own target). */
typealias DeferredValue = Deferred<*>
typealias AwaitClause = SelectClause1<*>
typealias ClauseTarget = SelectClause1<*>

val SelectClause1<*>.target: SelectClause1<*> get() = this

/** The clause registration and result-processing functions, which the stand-in select does not need. */
object ClauseRegistrar {
    val instance: ClauseRegistrar get() = this
}

object ClauseProcessor {
    val instance: ClauseProcessor get() = this
}

/** One registered clause: its target and the block its value goes to. */
class SelectClauseData(@JvmField val select: SelectBuilder, @JvmField val target: SelectClause1<*>, @JvmField val block: suspend (Any?) -> Any?)

/** kotlinx's select builder: the clauses registered on it, selected by kotlinx's own select. */
class SelectBuilder(@Suppress("UNUSED_PARAMETER") context: CoroutineContext) {
    @Volatile
    @JvmField
    var state: Any? = null
    private val clauses = ArrayList<SelectClauseData>()

    fun register(clause: SelectClauseData, @Suppress("UNUSED_PARAMETER") reregister: Boolean) {
        clauses.add(clause)
    }

    fun selectSuspend(continuation: Continuation<Any?>): Any? = suspend {
        select<Any?> { for (clause in clauses) (clause.target as SelectClause1<Any?>).invoke(clause.block) }
    }.startCoroutineUninterceptedOrReturn(continuation)

    fun selectFast(continuation: Continuation<Any?>): Any? = selectSuspend(continuation)

    companion object {
        @JvmField
        val stateOffset: Long = UnsafeAccess.unsafe.objectFieldOffset(SelectBuilder::class.java.getDeclaredField("state"))
    }
}

/** Kotlin's Ref.ObjectRef (a local that a lambda writes), its element as value. */
class ValueRef {
    @JvmField
    var value: Any? = null
}

/** media3's library session, the controller asking, its search's library parameters and the session's answer. */
typealias ServiceSession = MediaLibraryService.MediaLibrarySession
typealias SessionBase = MediaSession
typealias ControllerHandle = MediaSession.ControllerInfo

class SessionParams

class SessionResult(
    @JvmField val resultCode: Int,
    @JvmField val completionTimeMs: Long,
    @JvmField val params: SessionParams?,
    @JvmField val value: Any?,
    @JvmField val valueList: List<*>?,
    @JvmField val valueType: Int,
)

/** The session's implementation: it runs posted work on the main thread. */
class LibrarySessionImpl(@JvmField val session: MediaSession) {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    /** Tells the controller a search has results; the stand-in session keeps no subscribed controllers. */
    fun notifySearchResultChanged(controller: MediaSession.ControllerInfo, query: String, itemCount: Int, params: SessionParams?) {
    }
}

val MediaSession.impl: LibrarySessionImpl get() = LibrarySessionImpl(this)

/** The posted notice of a search's result count. */
class SearchResultTask(
    private val impl: LibrarySessionImpl,
    private val controller: MediaSession.ControllerInfo,
    private val query: String,
    private val itemCount: Int,
    private val params: SessionParams?,
) : Runnable {
    override fun run() = impl.notifySearchResultChanged(controller, query, itemCount, params)
}

/** Stand-in for the app's AI assistant service (kind 1's suggestions for a page): it is not rebuilt, and suggests nothing. */
object PageAssistant {
    fun suggest(key: String, name: String?, titles: List<*>, continuation: Continuation<Any?>): Any? = emptyList<Any?>()
}
