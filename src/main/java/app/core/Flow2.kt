package app.core

/** A flow whose collect CollectingContinuation is the frame of (it keeps the collector and a FlowCollectState across suspensions). */
interface Flow2 {
    suspend fun collect(collector: Any?): Any?
}
