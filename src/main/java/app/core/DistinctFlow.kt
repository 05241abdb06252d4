package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on each value of [upstream] that differs from the one before it (DistinctCollector kind 0). */
class DistinctFlow(@JvmField val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DistinctCollector(this, ValueBox(FlowMarkers.NONE), collector))
    }
}
