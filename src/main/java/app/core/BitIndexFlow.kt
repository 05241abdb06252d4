package app.core

import kotlinx.coroutines.flow.FlowCollector

// Emits the pending values first, then the indices of the set bits, low word before high word.
class BitIndexFlow(private val owner: FlowOwner) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val high = owner.highBits
        val low = owner.lowBits
        val base = owner.baseIndex
        owner.pending?.let { list ->
            for (v in list) collector.emit(v)
        }
        for (j in 0 until 64) {
            if ((low and (1L shl j)) != 0L) collector.emit(base + j)
        }
        // A zero high word has no set bits, so its scan is skipped.
        if (high == 0L) return
        for (j in 0 until 64) {
            // High bits sit 64 above the low ones: bit 0 emits base + 64.
            if ((high and (1L shl j)) != 0L) collector.emit(base + j + 64L)
        }
    }
}
