package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PlayerStateCollector(private val scope: CoroutineScope, private val listener: MutableState<Boolean>) {
    /**
     * The run of one press (PlayerTask kind 23, a tap gesture's press in SessionInitJob): a copy over what this one
     * captured ([d], [e]), handed the press's scope [b] and position [c], resuming [completion] when done.
     */
    constructor(d: CoroutineScope, e: MutableState<Boolean>, completion: Continuation<Any?>?) : this(d, e) {
        this.completion = completion
    }

    private var completion: Continuation<Any?>? = null
    val d: CoroutineScope get() = scope
    val e: MutableState<Boolean> get() = listener
    @JvmField var b: MutexDensityGate? = null
    @JvmField var c: Long = 0L

    fun invokeSuspend(@Suppress("UNUSED_PARAMETER") result: Any?): Any? =
        suspend { invoke(b!!, LongValue(c)) }.startCoroutineUninterceptedOrReturn(completion!!)

    suspend fun invoke(flags: MutexDensityGate, initIndex: LongValue) {
        scope.launch(block = CollectionAddAll(listener, initIndex, null))
        // The second job starts only after awaitFinished returns. The first job may already be
        // running.
        val cid = flags.awaitFinished()   // suspending call
        scope.launch(block = ReadRowsQuery(listener, cid, null))
    }
}
