package app.core

import kotlinx.coroutines.flow.FlowCollector

/** What a flow's catch step runs on a failure: it may emit a value in the failure's place (CatchLambda emits a default ErrorInfo). */
interface ErrorFlow {
    suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable)
}
