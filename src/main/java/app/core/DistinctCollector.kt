/*
 * Wraps a downstream FlowCollector with one of two behaviours, fixed in kind by the constructor
 * used. Kind 0 forwards a value only if it differs from the last forwarded one, keeping that value
 * in ref. Kind 1 forwards every value and leaves any Throwable from downstream in ref.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class DistinctCollector : FlowCollector<Any?> {
    val kind: Byte
    val downstream: FlowCollector<Any?>
    val ref: ValueBox

    constructor(owner: DistinctFlow, ref: ValueBox, downstream: FlowCollector<Any?>) {
        kind = 0
        this.ref = ref
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<Any?>, ref: ValueBox) {
        kind = 1
        this.downstream = downstream
        this.ref = ref
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // forward only values that differ from the last one
                val previous = ref.value
                // FlowMarkers.NONE in ref means nothing has been forwarded yet, so the first value
                // always passes; later values are compared with equals.
                if (previous === FlowMarkers.NONE || previous != value) {
                    ref.value = value
                    downstream.emit(value)
                }
            }
            else -> try {
                downstream.emit(value)
            } catch (th: Throwable) {
                // remember the downstream failure before rethrowing
                ref.value = th
                throw th
            }
        }
    }
}
