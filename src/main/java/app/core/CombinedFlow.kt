/*
 * Collects a source in one of five ways chosen by the variant byte, casting source and argument to
 * the types that branch needs, so a mismatched pair fails with a cast error only when collect
 * runs. Variant 0 feeds an UpstreamFlow through a wrapping collector. Variant 1 passes an array of
 * flows to awaitAll with a CombineTransform. The other variants collect the source through a
 * StatsCollector built around the downstream collector.
 */
package app.core

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class CombinedFlow(
    val source: Any?,
    val argument: Any?,
    val variant: Byte,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any value outside 0 to 3 takes the last branch; for example, variant 7 collects with a
        // Track argument.
        when (this.variant.toInt()) {
            0 -> {
                val upstream = this.source as UpstreamFlow
                val wrapped = StatsCollector(this.argument as ItemHandler, collector, 1.toByte())
                try {
                    upstream.collect(wrapped)
                } catch (e: FlowAbortedException) {
                    // Only an abort raised by our own collector ends the flow quietly
                    if (e.owner !== wrapped) throw e
                    // After a quiet abort, this still throws if the collecting coroutine itself
                    // was cancelled.
                    coroutineContext.ensureActive()
                }
            }
            1 -> {
                val flows = this.source as Array<Flow<Any?>>
                awaitAll(
                    collector,
                    CombineTransform(null, this.argument as CombineFunction),
                    flows
                )
            }
            2 -> {
                (this.source as Flow<Any?>).collect(StatsCollector(collector, this.argument as LibraryRepository, 4.toByte()))
            }
            3 -> {
                (this.source as Flow<Any?>).collect(StatsCollector(collector, this.argument as AppContainer, 7.toByte()))
            }
            else -> {
                (this.source as Flow<Any?>).collect(StatsCollector(collector, this.argument as Track, 10.toByte()))
            }
        }
    }
}
