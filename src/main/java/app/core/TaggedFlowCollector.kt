/*
 * Wraps source so that each collection hands the downstream collector, paired with a tag picked
 * from mode, to a CollectionMapFlow.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaggedFlowCollector(
    val source: Flow<Any?>,
    val mode: Byte,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each mode wraps the downstream collector with its own tag
        val tag: Byte = when (mode.toInt()) {
            0 -> 1
            1 -> 2
            2 -> 4
            3 -> 5
            4 -> 6
            5 -> 7
            6 -> 8
            7 -> 9
            8 -> 10
            9 -> 11
            10 -> 12
            11 -> 13
            12 -> 14
            else -> 15
        }
        source.collect(CollectionMapFlow(collector, tag))
    }
}
