package app.core

/** A suspending operation of four arguments (SuspendContinuation2 is the frame of execute). */
interface SuspendOperation {
    suspend fun execute(first: Any?, second: Any?, third: Any?, fourth: Any?): Any?
}
