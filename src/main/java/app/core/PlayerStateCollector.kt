package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerStateCollector(private val scope: CoroutineScope, private val listener: MutableState<Boolean>) {
    suspend fun invoke(flags: MutexDensityGate, initIndex: LongValue) {
        scope.launch(block = CollectionAddAll(listener, initIndex, null))
        // The second job starts only after awaitFinished returns. The first job may already be
        // running.
        val cid = flags.awaitFinished()   // suspending call
        scope.launch(block = ReadRowsQuery(listener, cid, null))
    }
}
