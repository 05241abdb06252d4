/*
 * Turns an upstream failure into one emitted ErrorInfo built from the owner's defaults, leaving
 * out the cause.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

private class CatchLambda(private val owner: ErrorFlowOwner) : ErrorFlow {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        val f = ErrorInfo(owner.defaults.create(null), null, null)
        cause.message
        collector.emit(f)
    }
}
