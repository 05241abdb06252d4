package app.core

/** A flow that a collector collects; CollectContinuation12 is the frame of its collect. */
interface Flow3 {
    suspend fun collect(collector: Any?)
}
